/*
 * Lets the user capture the device's current GPS position as a geo tag for a customer and submit
 * it through the presenter. initUI starts loading the map, reads the User passed in the intent
 * under "visit_user", and wires the add button to validateData. When the map is ready and location
 * permission is granted, the camera jumps to the last known location. Once the map has loaded, a
 * marker shows the user's stored coordinates, so user must already be assigned by then.
 * validateData builds a GeoLocation from a GPSTracker fix and shows a confirmation dialog whose OK
 * button passes it to the presenter.
 */
package com.valbelix.ordermgmt.ui.components.geoTag

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valbelix.ahe.ui.geoTag.GeoTagContract
import com.valbelix.ahe.ui.geoTag.GeoTagPresenterImpl
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.GeoLocation
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.GPSTracker
import com.valbelix.ordermgmt.utils.PermissionUtils
import javax.inject.Inject

/**
 * Acts as the presenter's view and also receives the Google Maps ready and loaded callbacks.
 */
class GeoTagActivity : BaseActivity<GeoTagContract.GeoTagView, GeoTagContract.GeoTagPresenter>(), GeoTagContract.GeoTagView, OnMapReadyCallback,
    OnMapLoadedCallback{

    /**
     * The injected presenter is returned by initPresenter and is also called directly from the
     * confirmation dialog.
     */
    @Inject
    lateinit var geoTagPresenterImpl: GeoTagPresenterImpl

    private lateinit var progress: Progress
    /**
     * Assigned only in onMapReady, so setCurrentLocation, onMapLoaded and the Cancel handler all
     * depend on that callback having run.
     */
    private lateinit var mMap : GoogleMap

    /**
     * Read by onMapLoaded for the marker and by validateData for the customer id.
     */
    lateinit var user: User

    override fun getLayoutResId(): Int {
        return R.layout.activity_geo_tag;
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = "Geo Tag"

        //Init Map
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)

        this.user = intent.getSerializableExtra("visit_user") as User
        // Only asks for location permission; onMapReady and setCurrentLocation check the result
        // again on their own.
        PermissionUtils(this).checkLocationPermissions()
        findViewById<Button>(R.id.btnAddGeoTag).setOnClickListener { validateData() }
    }

    override fun initPresenter(): GeoTagContract.GeoTagPresenter {
        return geoTagPresenterImpl;
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    /**
     * Every message the presenter shows through this method also closes the screen.
     */
    override fun showToast(s: String) {
        toast(s)
        finish()
    }

    override fun showError() {
        toast(R.string.something_went_wrong)
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    private fun showSubmitGeoTagDialog(geoTag: GeoLocation)
    {
        val android = AlertDialog.Builder(this)
        android.setTitle(getString(R.string.user_geo_tag))
        android.setMessage(getString(R.string.geo_tag_captured_at) + " " + geoTag.geoAddress)
        // The presenter drives progress and the result messages through this view's callbacks.
        android.setPositiveButton("OK"){ dialog,which ->
            geoTagPresenterImpl.sendGeoTag(geoTag)
            dialog.dismiss()
        }

        // The stored coordinates are strings, so the camera moves only when both are non-empty and
        // can be parsed to doubles.
        android.setNeutralButton("Cancel") { dialog, which ->
            // close the dialog and move the camera to the captured location
            dialog.dismiss()
            val latitude = geoTag.latitude
            if(!latitude.isNullOrEmpty())
            {
                val longitude = geoTag.longitude
                if(!longitude.isNullOrEmpty())
                {
                    val doubleLatitude = latitude.toDouble()
                    val doubleLongitude = longitude.toDouble()

                    // Zoom level 16 is the same level that setCurrentLocation uses.
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(com.google.android.gms.maps.model.LatLng(doubleLatitude, doubleLongitude), 16f)
                    mMap.animateCamera(cameraUpdate)
                }
            }
        }
        val alertDialog: AlertDialog = android.create()
        // Neither Back nor an outside tap dismisses the dialog, so the user must choose OK or
        // Cancel.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // If neither fine nor coarse location is granted, the map stays without the my-location
        // layer, the controls, the load callback and the camera move.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        mMap.setMyLocationEnabled(true)
        mMap.getUiSettings().setZoomControlsEnabled(true)
        mMap.getUiSettings().setMyLocationButtonEnabled(true)
        // onMapLoaded runs only after the map finishes rendering, which places the marker after
        // the camera move below.
        mMap.setOnMapLoadedCallback(this)

        setCurrentLocation()
    }

    override fun onMapLoaded() {
        // For example, stored strings "12.97" and "77.59" become LatLng(12.97, 77.59), and the
        // marker is titled with the user's geoAddress.
        val latitude = user.latitude;
        if(!latitude.isNullOrEmpty())
        {
            val longitude = user.longitude;
            if(!longitude.isNullOrEmpty())
            {
                val doubleLatitude = latitude.toDouble()
                val doubleLongitude = longitude.toDouble()
                mMap.addMarker(MarkerOptions().position(LatLng(doubleLatitude, doubleLongitude)).title(user.geoAddress))
            }
        }
    }

    private fun setCurrentLocation()
    {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        //move the camera to the last known location
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With an empty Criteria, getBestProvider picks among enabled providers only. If none is
        // enabled, the camera stays where it is.
        val provider = locationManager.getBestProvider(Criteria(), true) ?: return
        val location = locationManager.getLastKnownLocation(provider)
        location?.let {
            val latitude = it.latitude
            val longitude = it.longitude

            val latLng = LatLng(latitude, longitude)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16f)
            // moveCamera jumps at once, while the Cancel handler uses animateCamera.
            mMap.moveCamera(cameraUpdate)
        }
    }

    private fun validateData() {
        var gpsTracker: GPSTracker = GPSTracker(this@GeoTagActivity);
        var geoTagObject: GeoLocation = GeoLocation();

        if(!gpsTracker.canGetLocation())
        {
            showGpsEnable()
        }

        val selectedLocation = this.user
        // Without a customer id, tapping the button does nothing further.
        if(selectedLocation.customerUid != null)
        {
            //check latitude and longitude
            if(gpsTracker.getLatitude() == 0.toDouble() || gpsTracker.getLongitude() == 0.toDouble())
            {
                val message = getString(R.string.unable_to_fetch_gps_location)
                toast(message)
                return;
            }

            geoTagObject.latitude = gpsTracker.getLatitude().toString()
            geoTagObject.longitude = gpsTracker.getLongitude().toString()

            //fetch geoaddress
            val addresses = gpsTracker.getAddress(this@GeoTagActivity, gpsTracker.getLatitude(), gpsTracker.getLongitude());
            // joinAddress is read from the tracker's address lookup for the same coordinates just
            // stored.
            val geoAddress = addresses!!.joinAddress;
            if(!geoAddress.isNullOrEmpty())
            {
                // Removes literal "null" text from the joined address. For example, "Main St,
                // null, Pune" becomes "Main St, , Pune".
                geoTagObject.geoAddress = if (geoAddress.contains("null")) geoAddress.replace("null", "") else geoAddress;
            }


            // The customer id ties the tag to the visited user before confirmation.
            geoTagObject.customerUid = selectedLocation.customerUid
            showSubmitGeoTagDialog(geoTagObject)
        }
    }

    private fun showGpsEnable(){
        var builder = AlertDialog.Builder(this)
        builder.setMessage("Your GPS seems to be disabled, please enable and try again to save geo location")
        // Opens the system location settings. The activity does not wait for a result, so the user
        // taps the button again after returning.
        builder.setPositiveButton(R.string.turn_on) { dialog, which ->
            this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
