/*
 * Empty support-library Fragment subclass that adds nothing.
 */
package com.dalsavan.xiangmu;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

}
