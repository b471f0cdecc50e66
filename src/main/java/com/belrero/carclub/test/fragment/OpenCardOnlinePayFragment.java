package com.belrero.carclub.test.fragment;

import androidx.fragment.app.Fragment;

import com.belrero.carclub.R;

/**
 * Step 2 of the open-card form, online payment. Nothing opens this page yet: step 1 closes the
 * activity once the data is submitted.
 */
public class OpenCardOnlinePayFragment extends Fragment {

    public OpenCardOnlinePayFragment() {
        super(R.layout.fragment_open_card_online_pay);
    }
}
