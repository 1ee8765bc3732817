/*
 * Pairs an int position with a list of file strings, tying a set of chosen images to one row;
 * until set, pos reads 0 and fileList null.
 */
package com.eltavex.usermanage.dyh.evaluate;

import java.util.List;

/**
 * Describe:评价-每个商品选择的图片
 */
public class UpImgBean {

    private int pos;
    private List<String> fileList;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }
}
