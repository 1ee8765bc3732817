/*
 * Models a response envelope for one land record: an int code, a String msg and a DataBean
 * payload. DataBean holds a LandBean plus six lists of nested record beans, and each of these is a
 * plain holder with getters and setters. The nested classes implement Serializable but the
 * envelope does not. DataBean and its records can therefore travel through Java serialization on
 * their own, but the whole response cannot.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:oy我的-个人土地-FF
 */
public class LandDetialBean {

    /**
     * code : 200
     * msg : success
     */

    private int code;
    /**
     * msg is plain text beside code; nothing here ties the two together or checks either of them.
     */
    private String msg;
    /**
     * data is null until set, so callers that read the payload must check it first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable without a serialVersionUID, so Java computes one from the class shape; adding,
     * removing or retyping a field changes that value and makes earlier serialized copies fail
     * with InvalidClassException. Every field type must itself be serializable. LandBean and each
     * list element class here implement Serializable, and the runtime List objects must be
     * serializable implementations such as ArrayList, or writing throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * zhongzhi : [{"id":1,"turang":"黑土","zuowu":"小麦","cishu":200,"dingzhi":100,"zhongzhi_type":"种子","zhongzhi_type_id":1,"createtime":"2019-06-06 14:02"}]
         * gongsidifei : [{"id":1,"shifei":"种子","zuowu":"小麦","mubiao":"丰收","money":"200.00","createtime":"2019-06-06 14:07"}]
         * tonghangdifei : [{"id":1,"shifei":"测试","zuowu":"小麦","xiaoguo":"特别好","libi":"12312","createtime":"2019-06-06 14:10"}]
         * zhuifei : [{"id":1,"shifei":"2500.00","chanliang":"3000.00","touzi":"8520.00","fankui":"1:1.2","zf_count":2,"createtime":"2019-06-06 15:50","sf_time":"2019-06-01","zf_time":"2","yy_content":"11111","yy_money":"1111.00"}]
         * zhuifei_total : 7020.00
         * nianzhong : [{"id":1,"year":"2019","touzi_total":"4000.00","chanliang_total":"111.00","shengzhang":"阿斯顿","fankui":"阿三","fangan":"到付","createtime":"2019-06-06"}]
         * next : 1
         */

        private LandBean tudi;
        /**
         * zhuifei_total is decimal text, as the sample 7020.00 shows; it is not computed from the
         * zhuifei list here, so the two can disagree.
         */
        private String zhuifei_total;
        /**
         * next is an int and reads as 0 when unset; the sample shows 1.
         */
        private int next;
        /**
         * shengzhang has no entry in the sample above, yet it is a list of ShengzhangBean like the
         * others.
         */
        private List<ShengzhangBean> shengzhang;
        /**
         * Each list is null rather than empty until it is set, so callers that iterate must guard
         * against null.
         */
        private List<ZhongzhiBean> zhongzhi;
        /**
         * gongsidifei and tonghangdifei hold record types that share id, shifei, zuowu and
         * createtime but differ in their other two fields.
         */
        private List<GongSiDiFeiBean> gongsidifei;
        private List<TongHangDiFeiBean> tonghangdifei;
        private List<ZhuiFeiBean> zhuifei;
        /**
         * nianzhong holds NianZhongBean elements, and each carries its own year text.
         */
        private List<NianZhongBean> nianzhong;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public LandBean getTudi() {
            return tudi;
        }

        public void setTudi(LandBean tudi) {
            this.tudi = tudi;
        }

        public List<ShengzhangBean> getShengzhang() {
            return shengzhang;
        }

        public void setShengzhang(List<ShengzhangBean> shengzhang) {
            this.shengzhang = shengzhang;
        }

        public List<ZhongzhiBean> getZhongzhi() {
            return zhongzhi;
        }

        public void setZhongzhi(List<ZhongzhiBean> zhongzhi) {
            this.zhongzhi = zhongzhi;
        }

        public List<GongSiDiFeiBean> getGongsidifei() {
            return gongsidifei;
        }

        public void setGongsidifei(List<GongSiDiFeiBean> gongsidifei) {
            this.gongsidifei = gongsidifei;
        }

        public List<TongHangDiFeiBean> getTonghangdifei() {
            return tonghangdifei;
        }

        public void setTonghangdifei(List<TongHangDiFeiBean> tonghangdifei) {
            this.tonghangdifei = tonghangdifei;
        }

        public List<ZhuiFeiBean> getZhuifei() {
            return zhuifei;
        }

        public void setZhuifei(List<ZhuiFeiBean> zhuifei) {
            this.zhuifei = zhuifei;
        }

        public String getZhuifei_total() {
            return zhuifei_total;
        }

        public void setZhuifei_total(String zhuifei_total) {
            this.zhuifei_total = zhuifei_total;
        }

        public List<NianZhongBean> getNianzhong() {
            return nianzhong;
        }

        public void setNianzhong(List<NianZhongBean> nianzhong) {
            this.nianzhong = nianzhong;
        }
    }

    /**
     * Serializable under the same rule as DataBean: there is no serialVersionUID, so the class
     * shape is part of its serialized identity.
     */
    public static class LandBean implements Serializable {
        /**
         * id : 1
         * title : 测试的土地
         * td_amount : 20.00
         * nongzuowu_type : 小麦
         * chanliang : 3000.00
         */

        private int id;
        /**
         * id is an int and reads as 0 when unset; title is free text.
         */
        private String title;
        /**
         * td_amount and chanliang are decimal text, as in the samples 20.00 and 3000.00, and are
         * never parsed here.
         */
        private String td_amount;
        private String nongzuowu_type;
        /**
         * address, lng and lat have no sample above. The two coordinates are doubles, so an unset
         * pair reads as 0.0, 0.0, which is also a valid point and can't be told apart from a
         * missing location.
         */
        private String address;
        private double lng;
        private double lat;
        private String chanliang;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTd_amount() {
            return td_amount;
        }

        public void setTd_amount(String td_amount) {
            this.td_amount = td_amount;
        }

        public String getNongzuowu_type() {
            return nongzuowu_type;
        }

        public void setNongzuowu_type(String nongzuowu_type) {
            this.nongzuowu_type = nongzuowu_type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getChanliang() {
            return chanliang;
        }

        public void setChanliang(String chanliang) {
            this.chanliang = chanliang;
        }
    }

    /**
     * One growth record; the sample lists every field except images.
     */
    public static class ShengzhangBean implements Serializable{
        /**
         * id : 1
         * content : 少提一点的
         * shengzhangqi : 幼苗期
         * shengzhangqi_id : 1
         * zongjie : 长得非常好
         * createtime : 2019-06-06 13:58
         */

        private int id;
        /**
         * content and zongjie are free text with no length or format rule here.
         */
        private String content;
        private String shengzhangqi;
        /**
         * shengzhangqi_id is the int partner of the shengzhangqi text; nothing here checks that
         * the two agree.
         */
        private int shengzhangqi_id;
        /**
         * images is one String, not a list, so any split into several images happens outside this
         * class.
         */
        private String images;
        private String zongjie;
        /**
         * createtime is text with minute precision, as the sample shows, and it is kept as a
         * String rather than parsed.
         */
        private String createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShengzhangqi() {
            return shengzhangqi;
        }

        public void setShengzhangqi(String shengzhangqi) {
            this.shengzhangqi = shengzhangqi;
        }

        public int getShengzhangqi_id() {
            return shengzhangqi_id;
        }

        public void setShengzhangqi_id(int shengzhangqi_id) {
            this.shengzhangqi_id = shengzhangqi_id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getZongjie() {
            return zongjie;
        }

        public void setZongjie(String zongjie) {
            this.zongjie = zongjie;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * One planting record; cishu, dingzhi and zhongzhi_type_id are ints, while turang, zuowu and
     * zhongzhi_type stay text.
     */
    public static class ZhongzhiBean implements Serializable{
        /**
         * id : 1
         * turang : 黑土
         * zuowu : 小麦
         * cishu : 200
         * dingzhi : 100
         * zhongzhi_type : 种子
         * zhongzhi_type_id : 1
         * createtime : 2019-06-06 14:02
         */

        private int id;
        private String turang;
        private String zuowu;
        /**
         * cishu and dingzhi are ints, so the sample values 200 and 100 read directly as numbers
         * and an absent value reads as 0.
         */
        private int cishu;
        private int dingzhi;
        private String zhongzhi_type;
        /**
         * zhongzhi_type_id pairs with the zhongzhi_type text; both are stored as given with no
         * cross-check.
         */
        private int zhongzhi_type_id;
        /**
         * createtime is minute-precision text, matching the timestamps of the other per-record
         * beans.
         */
        private String createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTurang() {
            return turang;
        }

        public void setTurang(String turang) {
            this.turang = turang;
        }

        public String getZuowu() {
            return zuowu;
        }

        public void setZuowu(String zuowu) {
            this.zuowu = zuowu;
        }

        public int getCishu() {
            return cishu;
        }

        public void setCishu(int cishu) {
            this.cishu = cishu;
        }

        public int getDingzhi() {
            return dingzhi;
        }

        public void setDingzhi(int dingzhi) {
            this.dingzhi = dingzhi;
        }

        public String getZhongzhi_type() {
            return zhongzhi_type;
        }

        public void setZhongzhi_type(String zhongzhi_type) {
            this.zhongzhi_type = zhongzhi_type;
        }

        public int getZhongzhi_type_id() {
            return zhongzhi_type_id;
        }

        public void setZhongzhi_type_id(int zhongzhi_type_id) {
            this.zhongzhi_type_id = zhongzhi_type_id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * A record with six fields; money is its only amount and is kept as decimal text such as
     * 200.00.
     */
    public static class GongSiDiFeiBean implements Serializable{
        /**
         * id : 1
         * shifei : 种子
         * zuowu : 小麦
         * mubiao : 丰收
         * money : 200.00
         * createtime : 2019-06-06 14:07
         */

        private int id;
        /**
         * shifei is plain text here, while a field of the same name in ZhuiFeiBean holds decimal
         * text, so the name alone doesn't fix a format.
         */
        private String shifei;
        private String zuowu;
        private String mubiao;
        /**
         * As a String, money keeps its two decimals exactly as received; any sum must parse it
         * first.
         */
        private String money;
        private String createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShifei() {
            return shifei;
        }

        public void setShifei(String shifei) {
            this.shifei = shifei;
        }

        public String getZuowu() {
            return zuowu;
        }

        public void setZuowu(String zuowu) {
            this.zuowu = zuowu;
        }

        public String getMubiao() {
            return mubiao;
        }

        public void setMubiao(String mubiao) {
            this.mubiao = mubiao;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * Has the same id, shifei, zuowu and createtime fields as GongSiDiFeiBean, with xiaoguo and
     * libi in place of mubiao and money.
     */
    public static class TongHangDiFeiBean implements Serializable{
        /**
         * id : 1
         * shifei : 测试
         * zuowu : 小麦
         * xiaoguo : 特别好
         * libi : 12312
         * createtime : 2019-06-06 14:10
         */

        private int id;
        private String shifei;
        private String zuowu;
        private String xiaoguo;
        /**
         * libi is a String even though its sample is all digits, so callers get text, not a
         * number.
         */
        private String libi;
        private String createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShifei() {
            return shifei;
        }

        public void setShifei(String shifei) {
            this.shifei = shifei;
        }

        public String getZuowu() {
            return zuowu;
        }

        public void setZuowu(String zuowu) {
            this.zuowu = zuowu;
        }

        public String getXiaoguo() {
            return xiaoguo;
        }

        public void setXiaoguo(String xiaoguo) {
            this.xiaoguo = xiaoguo;
        }

        public String getLibi() {
            return libi;
        }

        public void setLibi(String libi) {
            this.libi = libi;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * A record with eleven fields that mixes number-like text with one int.
     */
    public static class ZhuiFeiBean implements Serializable{
        /**
         * id : 1
         * shifei : 2500.00
         * chanliang : 3000.00
         * touzi : 8520.00
         * fankui : 1:1.2
         * zf_count : 2
         * createtime : 2019-06-06 15:50
         * sf_time : 2019-06-01
         * zf_time : 2
         * yy_content : 11111
         * yy_money : 1111.00
         */

        private int id;
        private String shifei;
        private String chanliang;
        private String touzi;
        /**
         * fankui holds a ratio written with a colon, as in the sample 1:1.2, so it can't be parsed
         * as a single number.
         */
        private String fankui;
        /**
         * zf_count is an int, while zf_time holds number-like text such as 2 as a String; the two
         * are not linked here.
         */
        private int zf_count;
        private String createtime;
        /**
         * sf_time is day-precision text while createtime carries minutes, so the two formats
         * differ within one record.
         */
        private String sf_time;
        private String zf_time;
        private String yy_content;
        /**
         * yy_money, shifei, chanliang and touzi are decimal text, as in the samples, and none of
         * them is parsed or summed here.
         */
        private String yy_money;

        public String getYy_money() {
            return yy_money;
        }

        public void setYy_money(String yy_money) {
            this.yy_money = yy_money;
        }

        public String getYy_content() {
            return yy_content;
        }

        public void setYy_content(String yy_content) {
            this.yy_content = yy_content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShifei() {
            return shifei;
        }

        public void setShifei(String shifei) {
            this.shifei = shifei;
        }

        public String getChanliang() {
            return chanliang;
        }

        public void setChanliang(String chanliang) {
            this.chanliang = chanliang;
        }

        public String getTouzi() {
            return touzi;
        }

        public void setTouzi(String touzi) {
            this.touzi = touzi;
        }

        public String getFankui() {
            return fankui;
        }

        public void setFankui(String fankui) {
            this.fankui = fankui;
        }

        public int getZf_count() {
            return zf_count;
        }

        public void setZf_count(int zf_count) {
            this.zf_count = zf_count;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getSf_time() {
            return sf_time;
        }

        public void setSf_time(String sf_time) {
            this.sf_time = sf_time;
        }

        public String getZf_time() {
            return zf_time;
        }

        public void setZf_time(String zf_time) {
            this.zf_time = zf_time;
        }
    }

    /**
     * A yearly summary record; year is text rather than an int, so any comparison on it is a
     * string comparison.
     */
    public static class NianZhongBean implements Serializable{
        /**
         * id : 1
         * year : 2019
         * touzi_total : 4000.00
         * chanliang_total : 111.00
         * shengzhang : 阿斯顿
         * fankui : 阿三
         * fangan : 到付
         * createtime : 2019-06-06
         */

        private int id;
        private String year;
        /**
         * touzi_total and chanliang_total are decimal text stored as given; no total is recomputed
         * from the other lists.
         */
        private String touzi_total;
        private String chanliang_total;
        /**
         * shengzhang here is a String, unlike DataBean's shengzhang, which is a list of
         * ShengzhangBean; the two share a name but not a type.
         */
        private String shengzhang;
        private String fankui;
        private String fangan;
        /**
         * createtime here carries only a day, unlike the minute-precision createtime in the other
         * records.
         */
        private String createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShengzhang() {
            return shengzhang;
        }

        public void setShengzhang(String shengzhang) {
            this.shengzhang = shengzhang;
        }

        public String getFankui() {
            return fankui;
        }

        public void setFankui(String fankui) {
            this.fankui = fankui;
        }

        public String getFangan() {
            return fangan;
        }

        public void setFangan(String fangan) {
            this.fangan = fangan;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getTouzi_total() {
            return touzi_total;
        }

        public void setTouzi_total(String touzi_total) {
            this.touzi_total = touzi_total;
        }

        public String getChanliang_total() {
            return chanliang_total;
        }

        public void setChanliang_total(String chanliang_total) {
            this.chanliang_total = chanliang_total;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
