/*
 * Shows a map with a marker at a start position, plus OK and Cancel buttons. The start position is
 * kept both in a field and in the arguments. When the view is created, the field is refilled from
 * the arguments if it is null. The fragment forwards create, resume, pause and destroy to the map
 * view. Once the map is ready, it places the marker and centers the camera there. OK calls the
 * optional listener and then dismisses; Cancel only dismisses.
 */
package com.lannoren.wms.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lannoren.wms.R;

public class PlacePickerDialog extends BaseDialogFragment {

    @BindView(R.id.btnCancel)Button btnCancel;
    @BindView(R.id.btnOK)Button btnOK;

    /**
     * The listener is set only through the setter and is not part of the arguments, so it is not
     * restored with them.
     */
    private OnPositiveButtonOnClickListener onPositiveButtonOnClickListener;
    private LatLng startPosition;
    private MapView mapView;

    private static final String ARG_START_POSITION = "startPosition";

    public static PlacePickerDialog newInstance(LatLng startPosition) {
        PlacePickerDialog dialog = new PlacePickerDialog();
        // The field is set directly for immediate use, and the bundle copy lets a recreated
        // fragment recover it.
        dialog.startPosition = startPosition;
        Bundle args = new Bundle();
        args.putParcelable(ARG_START_POSITION, startPosition);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The listener receives no position; it only learns that OK was pressed, before the dialog
     * closes.
     */
    @OnClick(R.id.btnOK)
    void onBtnOk(){
        if(onPositiveButtonOnClickListener!=null)
            onPositiveButtonOnClickListener.onClick();

        dismiss();
    }

    @OnClick(R.id.btnCancel)
    void onBtnCancel(){
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.place_picker_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = (MapView) view.findViewById(R.id.mvMap);
        // Falls back to the arguments only when the field is empty, as for a fragment rebuilt by
        // the framework.
        if (startPosition == null && getArguments() != null)
            startPosition = getArguments().getParcelable(ARG_START_POSITION);
        // MapView needs onCreate with the saved state before getMapAsync and the forwarded
        // lifecycle calls.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                googleMap.addMarker(new MarkerOptions().position(startPosition));
                // The camera moves without animation to the same point as the marker, so the
                // marker opens centered.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(startPosition));
                googleMap.getUiSettings().setMapToolbarEnabled(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is assigned in onViewCreated, so the lifecycle forwards here and below expect a
        // created view.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    public void setOnPositiveButtonOnClickListener(OnPositiveButtonOnClickListener onPositiveButtonOnClickListener) {
        this.onPositiveButtonOnClickListener = onPositiveButtonOnClickListener;
    }

    public interface OnPositiveButtonOnClickListener{
        void onClick();
    }
}
