/*
 * Keeps a static registry from ui type codes to section fragment classes, and builds a fragment
 * for a BookRecommendData from its ui type, passing the data in the fragment arguments under
 * "KEY_DATA". registerAll has to run before createFragment; otherwise no class matches and null is
 * returned.
 */
package com.valvovio.fyread.recomment.lib;

import android.os.Bundle;
import android.util.SparseArray;

public class RecommendFragmentFactory {
    private static SparseArray<Class<RecommendSectionFragment>> fragmentClasses = new SparseArray<>();

    public static void registerAll() {
        // Keys are 1000 plus a small index, for example 100 * 10 + 4 = 1004, and are compared with
        // getUi_type().
        register(100 * 10 + 4, CountdownRecommendFragment.class);
        register(100 * 10 + 5, RankRecommendFragment.class);
        register(100 * 10 + 1, LinearRecommendFragment.class);
        register(100 * 10 + 2, ListRecommendFragment.class);
        register(100 * 10 + 6, FifthRecommendAdapter.class);
        register(100 * 10 + 0, CategoryRecommendAdapter.class);
        register(100 * 10 + 3, GridRecommendFragment.class);
    }

    public static void register(int uiType, Class fragmentClass) {
        // The first class registered for a key wins and later ones for the same key are ignored,
        // so calling registerAll twice changes nothing.
        if (fragmentClasses.get(uiType) == null) {
            fragmentClasses.put(uiType, fragmentClass);
        }
    }

    public static RecommendSectionFragment createFragment(BookRecommendData data) {
        int length = fragmentClasses.size();
        // Scans the keys in order and returns on the first one equal to the data's ui type.
        for (int i = 0; i < length; i++) {
            int key = fragmentClasses.keyAt(i);
            if (key == data.getUi_type()) {
                Class<RecommendSectionFragment> fragmentClass = fragmentClasses.get(key);
                try {
                    // newInstance needs an accessible no-argument constructor. If it fails, the
                    // exception is printed and the loop goes on, so the method ends by returning
                    // null.
                    RecommendSectionFragment fragment = fragmentClass.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_DATA", data);
                    fragment.setArguments(bundle);
                    return fragment;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when no class is registered for the ui type or when creating the fragment
        // failed.
        return null;
    }
}
