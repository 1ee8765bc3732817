/*
 * Formats how long ago a Unix timestamp was as a Chinese relative phrase, choosing the largest
 * unit that the elapsed time exceeds.
 */
package com.eltavex.usermanage.dyh.tool;

public class GetTime {

     private static final long MS = 60 * 1000;
     private static final long SS = 1000;
     private static final long HourS = 60 * 60 * 1000;
     private static final long DayS = 24 * 60 * 60 * 1000;
     /**
      * Months count as 30 days and years as 360 days, so a gap of 359 days still reads as 11
      * months.
      */
     private static final long MonthS = 30L * 24 * 60 * 60 * 1000;
     private static final long YearS = 360L * 24 * 60 * 60 * 1000;

     //isSec true:time为 秒
     //isSec false:time为 毫秒 ----- 基于 1970.01.01。
     public static String getSendTime(long time, boolean isSec){
          if(isSec){
               time = time * 1000;
          }

          long ct = System.currentTimeMillis();
          // Each test below is strict: exactly 60,000 ms fails the minute test and gives "60秒前",
          // while 5,400,000 ms (90 minutes) gives "1小时前". A timestamp in the future makes sub
          // negative and falls through to "刚刚".
          long sub = ct - time;

          if(sub > YearS){
               int year = (int)(sub/YearS);
               return year + "年前";
          }

          if(sub > MonthS){
               int ms = (int)(sub/MonthS);
               return ms + "个月前";
          }

          if(sub > DayS){
               int ds = (int)(sub/DayS);
               return ds + "天前";
          }

          if(sub > HourS){
               int hs = (int)(sub/HourS);
               return hs + "小时前";
          }

          if(sub > MS){
               int ms = (int)(sub/MS);
               return ms + "分钟前";
          }

          if(sub > SS){
               int ss = (int)(sub/SS);
               return ss + "秒前";
          }
          return "刚刚";

     }
}
