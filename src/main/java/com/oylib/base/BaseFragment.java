package com.oylib.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment base. Subclasses inflate and bind their views in onCreateView and call initNormal() themselves.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initNormal();
}
