/*
 * One province from the city JSON: its name plus a CityBean list, where each city holds a name and
 * its area name strings. CityJsonHandler flattens these into the three levels of the picker.
 */
package com.eltavex.usermanage.dyh.address.area;

import java.util.List;

/**
 * Describe:省市区json-省
 */
public class CityJsonBean {

    private String name;
    private List<CityBean> city;

    /** 选择器上显示的文字 */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
