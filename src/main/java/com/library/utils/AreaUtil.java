/*
 * Reads a UTF-8 asset of lines in the form "city;province" once, when the lazily created singleton
 * is built, and groups each city under its province. Provinces are kept as a distinct list in the
 * order they first appear, with a map from each province to its cities. Callers can list the
 * provinces, then look up one province's cities by name. A separate helper strips a trailing
 * administrative suffix from a name.
 */
package com.library.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaUtil {
    private final String FILE_AREA = "area.txt";

    private Context context;

    /**
     * Keyed by the second field of each line; each list keeps the file order and keeps duplicate
     * city names.
     */
    private Map<String, List<String>> cities = new HashMap<String, List<String>>();
    private List<String> provinces = new ArrayList<String>();

    private static AreaUtil instance;


    public class ModelDto {
        private String name;

        private String parentId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String toString() {
            return getName();
        }
    }

    private AreaUtil(Context context) {
        this.context = context;
        readCity();
    }

    /**
     * Only the first call's context is used to read the asset; later calls return the same object
     * whatever context they pass.
     */
    public static AreaUtil getInstance(Context context) {
        if (instance == null)
            instance = new AreaUtil(context);
        return instance;
    }

    public List<String> getProvince(){
        return provinces;
    }

    /**
     * Returns null for a name that never appeared as a province in the file.
     */
    public List<String> getChirends(String name){
        return cities.get(name);
    }

    private void readCity() {
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = context.getAssets().open(FILE_AREA);
            reader = new BufferedReader(new InputStreamReader(inputStream,
                    "UTF-8"));
            String line = null;
            // each line: city name;province name
            while ((line = reader.readLine()) != null) {
                // A line without ';' splits into one element, so strs[1] throws
                // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
                String[] strs = line.split(";");
                ModelDto model = new ModelDto();
                model.setName(strs[0]);
                model.setParentId(strs[1]);

                List<String> cityList = cities.get(model.getParentId());
                if (cityList == null) {
                    cityList = new ArrayList<String>();
                    cityList.add(model.getName());
                    cities.put(model.getParentId(), cityList);
                } else
                    cityList.add(model.getName());

                // The linear contains check keeps provinces distinct and in first-seen order.
                if (!provinces.contains(model.getParentId()))
                    provinces.add(model.getParentId());
            }
        } catch (IOException e) {
            // Parsing stops here, and lines read before the error stay in the map and list.
            e.printStackTrace();
        } finally {
            closeBuffer(reader);
            closeInputStream(inputStream);
        }
    }

    /**
     * Only the first matching suffix is removed, so "北京市" becomes "北京" and "自治州" names lose three
     * characters; a name that StringUtil.isEmpty treats as empty yields "".
     */
    public String subName(String name) {
        if (StringUtil.isEmpty(name))
            return "";

        if (name.endsWith("市"))
            return name.substring(0, name.length() - 1);

        if (name.endsWith("地区"))
            return name.substring(0, name.length() - 2);

        if (name.endsWith("自治州"))
            return name.substring(0, name.length() - 3);

        return name;
    }

    /**
     * Close errors are printed rather than thrown, so cleanup in the finally block cannot replace
     * an earlier exception.
     */
    public void closeBuffer(Reader reader) {
        if (null != reader) {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void closeInputStream(InputStream input) {
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
