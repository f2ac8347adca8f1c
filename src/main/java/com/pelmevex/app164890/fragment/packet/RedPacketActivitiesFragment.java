/*
 * Shows one centered text view with a fixed label as the whole tab; it takes no arguments and
 * loads nothing.
 */
package com.pelmevex.app164890.fragment.packet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The activity red packets tab of the red packet records.
 */
public class RedPacketActivitiesFragment extends Fragment {

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code from the inflater's context rather than from a layout, and it
        // is not attached to container.
        TextView titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Activity Red Packets");
        return titleView;
    }
}
