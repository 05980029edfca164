package com.example.jxky.myapplication.uis_2.Koiactivities.KoiFragment;

import android.app.Fragment;

/**
 * The koi activity's fourth page, which KoiAcitivity shows for an index past its three tabs; no
 * tab opens it.
 */
public class RankingFragment extends Fragment {
}
