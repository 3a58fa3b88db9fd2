package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.os.Bundle;

import b.b.k.l;

import c.b.b.b.d.n.r;
import c.b.b.b.i.b_2;
import c.b.b.b.i.d_2;
import c.b.b.b.i.h.c_2;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class SearchMobileNumberActivity extends l implements d_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mobile_number);
        ((SupportMapFragment) p().a(R.id.fragment)).a((d_2) this);
    }

    @Override
    public void a(b_2 googleMap) {
        LatLng delhi = new LatLng(28.5273342d, 77.1389452d);
        googleMap.a(r.a(delhi, 13.0f));
        CameraPosition cameraPosition = new CameraPosition(delhi, 8.0f, 40.0f, 90.0f);
        c_2 markerOptions = new c_2();
        markerOptions.a(delhi);
        markerOptions.c_4 = "Marker in Delhi";
        googleMap.a(markerOptions);
        googleMap.a(r.a(cameraPosition));
    }
}
