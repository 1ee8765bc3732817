/*
 * Loads the province, city and area asset through Gson and reshapes it into three parallel lists
 * for a cascading picker, then hands them to the listener on the calling thread. Index i of the
 * second and third lists always belongs to province i, and index j inside them belongs to city j
 * of that province.
 */
package com.eltavex.usermanage.dyh.address.area;

import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.wangyi.DemoCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * 读取 assets/province.json（省-市-区），整理成三级选择器用的三个列表。
 */
public class CityJsonHandler {
    private static final String FILE_NAME = "province.json";

    public interface ICityJsonListener {
        void onCityList(ArrayList<CityJsonBean> options1Items,
                        ArrayList<ArrayList<String>> options2Items,
                        ArrayList<ArrayList<ArrayList<String>>> options3Items);
    }

    public static CityJsonHandler create() {
        return new CityJsonHandler();
    }

    public void initJsonData(ICityJsonListener listener) {
        ArrayList<CityJsonBean> provinces;
        // Try-with-resources closes the reader on both success and failure; on an IOException the
        // method only logs and returns without calling the listener, so the caller gets no
        // callback.
        try (Reader reader = new InputStreamReader(DemoCache.getContext().getAssets().open(FILE_NAME), "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<ArrayList<CityJsonBean>>() {
            }.getType());
        } catch (IOException e) {
            MyLogUtils.debug("CityJsonHandler", "读取城市数据失败: " + e);
            return;
        }
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        for (CityJsonBean province : provinces) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            for (CityJsonBean.CityBean city : province.getCity()) {
                cities.add(city.getName());
                // Copies the area list into a fresh ArrayList because the listener signature needs
                // ArrayList rather than List.
                areas.add(new ArrayList<>(city.getArea()));
            }
            options2Items.add(cities);
            options3Items.add(areas);
        }
        listener.onCityList(provinces, options2Items, options3Items);
    }
}
