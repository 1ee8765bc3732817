/*
 * Checks that CityJsonHandler delivers its region data as three parallel lists for a three-level
 * picker: provinces, the cities of each province, and the districts of each city. The callback's
 * three arguments are collected in order so they can be cast back and compared level by level. The
 * test then looks up one known province, city and district to confirm the indices line up.
 */
package com.eltavex.usermanage.dyh.address.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.eltavex.usermanage.wangyi.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The customer address picker reads province / city / district lists that line up by index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityJsonHandlerTest {

    @Test
    public void regionAssetGivesThreeAlignedPickerLevels() {
        // Gives DemoCache the Robolectric application as its context before any data is loaded.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        final List<Object> got = new ArrayList<>();
        // The size check right after this call assumes the callback has already run by the time
        // initJsonData returns.
        CityJsonHandler.create().initJsonData((p, c, a) -> {
            got.add(p);
            got.add(c);
            got.add(a);
        });
        assertEquals(3, got.size());
        @SuppressWarnings("unchecked") ArrayList<CityJsonBean> provinces = (ArrayList<CityJsonBean>) got.get(0);
        @SuppressWarnings("unchecked") ArrayList<ArrayList<String>> cities = (ArrayList<ArrayList<String>>) got.get(1);
        @SuppressWarnings("unchecked") ArrayList<ArrayList<ArrayList<String>>> areas = (ArrayList<ArrayList<ArrayList<String>>>) got.get(2);
        assertEquals(provinces.size(), cities.size());
        assertEquals(provinces.size(), areas.size());
        int sd = -1;
        for (int i = 0; i < provinces.size(); i++) {
            // For each province i, cities.get(i) and areas.get(i) need one entry per city, so
            // areas.get(i).get(j) holds the districts of city j.
            assertEquals(cities.get(i).size(), areas.get(i).size());
            if ("山东省".equals(provinces.get(i).getPickerViewText())) sd = i;
        }
        // If the province is not found, sd stays -1 and cities.get(-1) throws, which fails the
        // test.
        int qd = cities.get(sd).indexOf("青岛市");
        assertTrue(areas.get(sd).get(qd).contains("黄岛区"));
    }
}
