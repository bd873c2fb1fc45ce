/*
 * Dialog that asks for a booking code and looks it up through API.cekTicketDetailWith. On success
 * it passes the TiketDetailResponse straight to the hosting activity by calling its
 * onActivityResult with request code 0 and RESULT_OK, then closes. It must be shown from a
 * MainActivity, because the host is cast to that type. Errors stay inside the dialog: an empty
 * code opens an error dialog, and a failed lookup shows a toast.
 */
package com.privorio.satelku.bookinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privorio.satelku.R;
import com.privorio.satelku.api.API;
import com.privorio.satelku.api.model.TiketDetailResponse;
import com.privorio.satelku.other.Utility;

public class BookingCheckDialog extends DialogFragment {

    @BindView(R.id.bookingCodeEditText)
    EditText bookingCodeEditText;

    public static final String TICKET_DETAIL_RESPONSE = "ticketDetailResponse";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs in onResume because the dialog's window exists by then. It stretches the dialog to
        // full width while the height follows the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_booking_check_dialog, container, false);
        // Binds against the inflated view rather than the activity, since a fragment's views live
        // under its own root.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.backButton)
    void back() {
        dismiss();
    }

    @OnClick(R.id.doneButton)
    void done() {
        String bookingCode = bookingCodeEditText.getText().toString();

        // An empty code stops here without any network call.
        if (bookingCode.equals("")) {
            Utility.showErrorDialog(getActivity(), "Mohon isi kode booking terlebih dahulu");
        } else {
            API.cekTicketDetailWith(getActivity(), bookingCode, new API.ResponseHandler<TiketDetailResponse>() {
                @Override
                public void completion(TiketDetailResponse data, boolean success, String errorMessage) {
                    // A dialog closed before the answer came has no screen left to report to.
                    if (getActivity() == null) {
                        return;
                    }
                    if (success) {
                        Intent intent = new Intent();
                        // The result travels under TICKET_DETAIL_RESPONSE, the key the host has to
                        // read.
                        intent.putExtra(TICKET_DETAIL_RESPONSE, data);
                        ((MainActivity)getActivity()).onActivityResult(0, Activity.RESULT_OK, intent);
                        dismiss();
                    } else {
                        // The dialog stays open so the user can correct the code and try again.
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            });

        }

    }
}
