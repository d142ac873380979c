// Stand-in for the info screen of the maker's info feature module (com.zenrolio.zenvetec.feature.info, not in the tree): the callers only close it and read its result.
package com.zenrolio.zenvetec.feature.info;

import androidx.fragment.app.Fragment;

public class InfoFragment extends Fragment {
}
