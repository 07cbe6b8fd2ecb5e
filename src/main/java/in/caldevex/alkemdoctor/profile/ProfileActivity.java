/*
 * Shows and edits one doctor's profile. It fills a form from the DoctorDetails passed in the
 * Intent, lets the user capture up to four tagged photos, fills the address fields from the
 * device's location, and submits the form. Photos go from the tag overlay to ImagePickerActivity
 * and come back in onActivityResult. They are uploaded as Base64 JPEG through ApiHelper, and each
 * successful save or delete reloads the list with getDoctorImages, whose background decode thread
 * feeds the four slots through mImageHandler. Location tracking follows the mTrackingLocation
 * flag, which onPause, onResume and onSaveInstanceState carry across pauses and recreation.
 * FetchAddressTask turns each fix into text that onTaskCompleted splits into fields. Submitting
 * runs validate, then updateDoc, then updateDocDetails, and a success dialog closes the screen.
 */
package in.caldevex.alkemdoctor.profile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import in.caldevex.alkemdoctor.FetchAddressTask;
import in.caldevex.alkemdoctor.R;
import in.caldevex.alkemdoctor.api.ApiHelper;
import in.caldevex.alkemdoctor.api.ApiResponseListener;
import in.caldevex.alkemdoctor.databinding.ActivityProfileBinding;
import in.caldevex.alkemdoctor.interfaces.QualificationSelectionCallback;
import in.caldevex.alkemdoctor.model.DoctorDetails;
import in.caldevex.alkemdoctor.model.ImageData;
import in.caldevex.alkemdoctor.model.ImageDetails;
import in.caldevex.alkemdoctor.model.Qualification;
import in.caldevex.alkemdoctor.model.UserDetails;
import in.caldevex.alkemdoctor.util.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.json.JSONArray;

/**
 * Registers itself as the qualification dialog's callback, as the map-ready and Play services
 * connection callbacks, and as FetchAddressTask's completion listener; onLocationChanged is
 * reached through mMapLocationCallback.
 */
public class ProfileActivity extends BaseActivity implements QualificationSelectionCallback,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, FetchAddressTask.OnTaskCompleted {

    /**
     * Bundle key under which onSaveInstanceState stores mTrackingLocation and onCreate reads it
     * back, so tracking can resume after the screen is recreated.
     */
    private static final String TRACKING_LOCATION_KEY = "tracking_location";
    /**
     * Request code for the permission prompt in startTrackingLocation; onRequestPermissionsResult
     * restarts tracking when the first result for this code is a grant.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    /**
     * Set to this in onCreate and handed to the qualification dialog, whose pick comes back
     * through onClick(Qualification).
     */
    QualificationSelectionCallback qualificationSelectionCallback;
    /**
     * Doctor being edited, read from the intent; the image, location and submit paths call it
     * without null checks, so they need the extra to be present.
     */
    private DoctorDetails doctorDetails;
    /**
     * Codes read from the intent and passed to every ApiHelper call on this screen and to the
     * qualification dialog's arguments.
     */
    private String fsCode, empNo;
    private boolean imageAdded1, imageAdded2, imageAdded3;
    private ActivityProfileBinding binding;
    TextView prescriptionPadBtn, visitingCardBtn, signBoardBtn, othersBtn, close;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * True while fix-to-address updates are wanted; onPause removes the updates but leaves this
     * true so onResume can restart them.
     */
    private boolean mTrackingLocation;
    private String place;
    /**
     * Position for the map marker, set by the last-known-location callback, which prefers the
     * doctor's stored coordinates over the device's.
     */
    private LatLng latLng;
    /**
     * Receives tracking fixes from the request made in startTrackingLocation and turns the latest
     * fix into an address through FetchAddressTask.
     */
    private LocationCallback mLocationCallback;
    /**
     * The map's one-second updates that onConnected registers; onDestroy removes them.
     */
    private LocationCallback mMapLocationCallback;
    /**
     * Map-side request built in onConnected: one second between fixes at balanced power accuracy.
     */
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Null until onMapReady, so the last-location callback checks it before placing a marker.
     */
    private GoogleMap googleMap;
    /**
     * Logged-in user; its codes go first in the detail-saving calls, ahead of the selected fsCode
     * and empNo.
     */
    private UserDetails userDetails;
    private boolean imageAdded4;
    /**
     * Slot the current capture is for, 1 to 4, set by showHideFilterScreen and read by
     * onActivityResult to choose which slot to update.
     */
    int imageViewPosition = 1;
    /**
     * Message what-code that the decode thread posts and mImageHandler accepts.
     */
    private static final int UPDATE_IMAGE = 101;
    /**
     * Newest decode thread; volatile so that an older thread sees it has been replaced and stops
     * before posting.
     */
    volatile Thread decodeThread;
    /**
     * Application context, used for the location service and the settings lookups.
     */
    Context context;
    LocationManager locationManager;
    /**
     * Last GPS-provider state, written by CheckGpsStatus.
     */
    boolean GpsStatus;
    /**
     * Request code used by checkLocationPermission; onRequestPermissionsResult has no case for it,
     * so a grant given there starts nothing until Locate is pressed again.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Tag of the next capture, "1" to "4" depending on which overlay button was pressed; it goes
     * into both the upload and the file name.
     */
    String imageTag;
    /**
     * Receives decoded pictures; setImageFromAPI replaces it for every new list.
     */
    Handler mImageHandler;
    /**
     * Set when a decoded picture arrives for a non-empty list and cleared for an empty one;
     * validate refuses to submit while it is false.
     */
    boolean isImageUploded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpBase(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        prescriptionPadBtn = findViewById(R.id.prescriptionPadBtn);
        visitingCardBtn = findViewById(R.id.visitingCardBtn);
        signBoardBtn = findViewById(R.id.signBoardBtn);
        othersBtn = findViewById(R.id.othersBtn);
        close = findViewById(R.id.close);
        qualificationSelectionCallback = this;
        // One client shared by the last-known lookup, tracking updates and map updates.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        Places.initialize(getApplicationContext(), getResources().getString(R.string.google_api_key));
        PlacesClient placesClient = Places.createClient(this);
// Use fields to define the data types to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS);

// Use the builder to create a FindCurrentPlaceRequest.
        FindCurrentPlaceRequest request =
                FindCurrentPlaceRequest.newInstance(placeFields);
        imageDataArrayList = new ArrayList<ImageData>();
        doctorTagHashmap = new LinkedHashMap<>();
        // Restore the state if the activity is recreated.
        if (savedInstanceState != null) {
            // onResume runs after onCreate, so restoring the flag here lets a recreated screen
            // restart tracking.
            mTrackingLocation = savedInstanceState.getBoolean(
                    TRACKING_LOCATION_KEY);
        }
        context = getApplicationContext();
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A result already on its way when the flag goes off is ignored.
                if (mTrackingLocation) {
                    // Each fix starts its own FetchAddressTask, and the address text returns
                    // through onTaskCompleted.
                    new FetchAddressTask(ProfileActivity.this, ProfileActivity.this)
                            .execute(locationResult.getLastLocation());
                }
            }
        };
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        Intent intent = getIntent();
        // Read before anything that uses doctorDetails, since the location and image calls below
        // dereference it.
        doctorDetails = (DoctorDetails) intent.getSerializableExtra("doctorDetails");
        userDetails = UserDetails.getLoggedInUserDetails();
        fsCode = intent.getStringExtra("fsCode");
        empNo = intent.getStringExtra("empNo");
        place = intent.getStringExtra("place");
        // The grade field stays read-only on this screen.
        binding.etDoctorGrade.setEnabled(false);
        if (doctorDetails != null) {
            binding.setDoctorDetails(doctorDetails);
            binding.etMciNo.setText(doctorDetails.getMciNo());
            binding.etMobileNo.setText(doctorDetails.getcPhone());
            binding.etAddress1.setText(doctorDetails.getcAdd1());
            binding.etAddress2.setText(doctorDetails.getcAdd2());
            // An empty first address line is locked until onTaskCompleted fills it from a fix and
            // unlocks it.
            if (binding.etAddress1.getText().toString().isEmpty()) {
                binding.etAddress1.setEnabled(false);
            }

            // A pin with no digit at all, such as "NA", shows an empty field, while "411001" is
            // copied unchanged.
            boolean numberFound = stringContainsNumber(doctorDetails.getcPin());
            if (numberFound) {
                binding.etZipCode.setText(doctorDetails.getcPin());
            } else {
                binding.etZipCode.setText("");
            }
            binding.etEmailId.setText(doctorDetails.getEmailId());
            // The first character of the name serves as an avatar; an empty name makes substring
            // throw.
            binding.doctorImage.setText(doctorDetails.getName().substring(0, 1));
        }
        binding.setPlace(place);
        // Asks for fine location up front; the result is ignored here because the Locate button
        // checks it again.
        checkLocationPermission();
        // The map and the last-known location load independently, and whichever finishes second
        // places the marker.
        mapFragment.getMapAsync(this);
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            // Stored coordinates win when the record has a modified date and at
                            // least one of lat or lon is not "0"; for example, lat "0" with lon
                            // "73.85" still counts as stored.
                            if (doctorDetails.getModifiedDate() != null && (!doctorDetails.getLat().equals("0") || !doctorDetails.getLon().equals("0"))) {
                                latLng = new LatLng(Double.parseDouble(doctorDetails.getLat()), Double.parseDouble(doctorDetails.getLon()));
                                Log.e("doctor loc", latLng.latitude + "," + latLng.longitude);
                            } else {
                                latLng = new LatLng(location.getLatitude(),
                                        location.getLongitude());
                                Log.e("current loc", latLng.latitude + "," + latLng.longitude);
                                // The device position is written back into doctorDetails, the same
                                // object later passed to updateDoc.
                                doctorDetails.setLat(String.valueOf(location.getLatitude()));
                                doctorDetails.setLon(String.valueOf(location.getLongitude()));
                            }

                            // When the map is not ready yet, onMapReady places the marker from
                            // latLng instead.
                            if (googleMap != null) {
                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(latLng)      // Sets the center of the map to location user
                                        .zoom(14F)                // Sets the zoom
                                        .build();
                                // This marker is draggable; the one onMapReady adds is not.
                                googleMap.addMarker(new MarkerOptions().position(latLng)).setDraggable(true);
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                // The camera ends at zoom 14 when this path places the marker and
                                // at 15 when onMapReady does.
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                googleMap.getUiSettings().setZoomControlsEnabled(true);
                            }
                        }

                    }
                });

        // Loads the saved pictures so the slots reflect the server before any capture.
        getDoctorImages();

        setListners();


        binding.etEmailId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Collapses ".." as it is typed; setText re-enters this watcher, so "a...b"
                // becomes "a..b" and then "a.b". The caret is moved to the end because setText
                // resets it.
                if (s.toString().contains("..")) {
                    binding.etEmailId.setText(s.toString().replace("..", "."));
                    binding.etEmailId.setSelection(binding.etEmailId.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Returns true when the string holds at least one ASCII digit anywhere, and false for null;
     * "560 001" and "PIN1" both count.
     */
    public boolean stringContainsNumber(String s) {
        boolean result = false;

        if (s != null) {
            Pattern p = Pattern.compile("[0-9]");
            Matcher m = p.matcher(s);
            result = m.find();
        }

        return result;
    }


    /**
     * Asks the server to delete one picture identified as doctorCode|tag|imagePath, for example
     * "D12|2|D12_2.jpg", then reloads the list so the slots redraw.
     */
    private void deleteDoctorImage(ImageView imageView, ImageView delete, ImageView addImage, String tag, String imagePath) {
        String client = doctorDetails.getCode();
        String tagTypeWithImageName = tag + "|" + imagePath;
        String doctorImage = client + "|" + tagTypeWithImageName;
        ApiHelper.deleteDoctorImage(this, fsCode, empNo, doctorImage, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                getDoctorImages();
            }
        });
    }

    /**
     * Fetches the doctor's pictures and keeps only entries whose image name and type are non-null
     * and whose name contains "jpg". It stores them in imageDetailsList and hands them to
     * setImageFromAPI.
     */
    private void getDoctorImages() {
        String clientCode = doctorDetails.getCode();
        ApiHelper.getDoctorImages(this, fsCode, empNo, clientCode, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ImageDetails>>() {
                }.getType();

                // The TypeToken lets Gson build a List of ImageDetails rather than a list of raw
                // maps.
                List<ImageDetails> responseList = gson.fromJson(response.toString(), type);
                imageDetailsList = new ArrayList<ImageDetails>();
                ArrayList<ImageDetails> imageDetailsArrayList = new ArrayList<ImageDetails>();
                // Both branches produce the same filtered list; the stream branch needs API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageDetailsList = responseList.stream()
                            .filter(imageDetails -> imageDetails.getcDocImage() != null && imageDetails.getnImageType() != null && imageDetails.getcDocImage().contains("jpg")).collect(Collectors.toList());
                } else {

                    for (ImageDetails imageDetail : responseList) {
                        if (imageDetail.getcDocImage() != null && imageDetail.getnImageType() != null && imageDetail.getcDocImage().contains("jpg")) {
                            imageDetailsArrayList.add(imageDetail);
                        }
                    }
                    imageDetailsList = imageDetailsArrayList;
                    Log.e("sdkalkm", "sdk<n");
                }

                // handleImageViews indexes imageDetailsList, so the delete buttons follow this
                // same order.
                setImageFromAPI(imageDetailsList);
            }
        });
    }

    /**
     * Uploads the Base64 picture and, only after that call succeeds, records it with
     * saveDoctorImageDetails.
     */
    private void saveImageWithTag(String base64Image, String tag, String imageName) {
        ApiHelper.imageSaving(this, fsCode, empNo, doctorDetails, tag, base64Image, imageName, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                saveDoctorImageDetails(
                        userDetails.getFsCode(),
                        userDetails.getEmpCode(),
                        fsCode,
                        empNo,
                        doctorDetails.getCode(),
                        imageName);
            }
        });
    }

    /**
     * Registers the upload against both the logged-in user and the selected codes, confirms it,
     * then reloads so the new picture shows in its slot.
     */
    private void saveDoctorImageDetails(String loggedInFSCode, String loggedInEmpCode, String selectedFSCode, String selectedEmpCode, String selectedDoctorCode, String imageName) {
        ApiHelper.doctorImageDetailsSaving(this, loggedInFSCode, loggedInEmpCode, selectedFSCode, selectedEmpCode, selectedDoctorCode, imageName, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {

                showAlertDialog("Image Saved Successfully");
                getDoctorImages();
            }
        });
    }

    /**
     * Highlights the prescription-pad tag and clears the other three; the three sibling methods do
     * the same for their own button.
     */
    private void prescriptionPadBtnSelected() {
        prescriptionPadBtn.setBackgroundResource(R.color.colorPrimaryLight);
        visitingCardBtn.setBackgroundColor(Color.TRANSPARENT);
        signBoardBtn.setBackgroundColor(Color.TRANSPARENT);
        othersBtn.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Called after a capture returns, so no tag stays highlighted.
     */
    private void clearBtnSelection() {
        prescriptionPadBtn.setBackgroundColor(Color.TRANSPARENT);
        visitingCardBtn.setBackgroundColor(Color.TRANSPARENT);
        signBoardBtn.setBackgroundColor(Color.TRANSPARENT);
        othersBtn.setBackgroundColor(Color.TRANSPARENT);
    }

    private void visitingCardBtnSelected() {
        prescriptionPadBtn.setBackgroundColor(Color.TRANSPARENT);
        visitingCardBtn.setBackgroundResource(R.color.colorPrimaryLight);
        signBoardBtn.setBackgroundColor(Color.TRANSPARENT);
        othersBtn.setBackgroundColor(Color.TRANSPARENT);
    }

    private void signBoardBtnSelected() {
        prescriptionPadBtn.setBackgroundColor(Color.TRANSPARENT);
        visitingCardBtn.setBackgroundColor(Color.TRANSPARENT);
        signBoardBtn.setBackgroundResource(R.color.colorPrimaryLight);
        othersBtn.setBackgroundColor(Color.TRANSPARENT);
    }

    private void othersBtnSelected() {
        prescriptionPadBtn.setBackgroundColor(Color.TRANSPARENT);
        visitingCardBtn.setBackgroundColor(Color.TRANSPARENT);
        signBoardBtn.setBackgroundColor(Color.TRANSPARENT);
        othersBtn.setBackgroundResource(R.color.colorPrimaryLight);
    }

    /**
     * Called from showHideFilterScreen, so the overlay always opens or closes with no tag
     * highlighted.
     */
    private void clearAllBtn() {
        prescriptionPadBtn.setBackgroundColor(Color.TRANSPARENT);
        visitingCardBtn.setBackgroundColor(Color.TRANSPARENT);
        signBoardBtn.setBackgroundColor(Color.TRANSPARENT);
        othersBtn.setBackgroundColor(Color.TRANSPARENT);
    }

    //CAPTURE LOCATION STARTS

    private void startTrackingLocation() {
        // Without fine location this only asks and returns; the grant arrives in
        // onRequestPermissionsResult, which calls back here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        } else {
            // The flag is set before the request so that mLocationCallback does not drop the first
            // fix.
            mTrackingLocation = true;
            fusedLocationClient.requestLocationUpdates(getLocationRequest(), mLocationCallback, null /* Looper */);
        }
    }

    /**
     * Tracking asks for a fix every 20 seconds at high accuracy but accepts them as often as every
     * 5 seconds.
     */
    private LocationRequest getLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(20000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that onResume on a recreated screen restarts tracking.
        outState.putBoolean(TRACKING_LOCATION_KEY, mTrackingLocation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Each granted camera permission opens the overlay for the current slot. A denial only
            // shows a toast while the system still allows an explanation, so a permanently denied
            // permission stays silent.
            case MY_PERMISSIONS_REQUEST_CAMERA:
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];

                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {

                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

                        if (showRationale) {
                            Toast.makeText(this, R.string.camera_permission_denied, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showHideFilterScreen(true, imageViewPosition);
                    }
                }
                break;
            // Only the first result is checked; it is fine location, because that permission leads
            // the request array.
            case REQUEST_LOCATION_PERMISSION:
                // If the permission is granted, get the location,
                // otherwise, show a Toast
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startTrackingLocation();
                } else {
                    Toast.makeText(this,
                            R.string.location_permission_denied,
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts a prompt and
     * returns false, so the caller acts only on a later tap.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                //Prompt the user once explanation has been shown
                new AlertDialog.Builder(this)
                        .setTitle("Location Permission Required")
                        .setMessage("Please Enable the Permission to Caputre the Location")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reached from the explanation dialog shown after an earlier
                                // denial; the dialog cannot be cancelled, so this request is its
                                // only way out.
                                ActivityCompat.requestPermissions(ProfileActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does nothing when not tracking, so repeated calls do not remove the callback twice.
     */
    private void stopTrackingLocation() {
        if (mTrackingLocation) {
            mTrackingLocation = false;
            fusedLocationClient.removeLocationUpdates(mLocationCallback);
        }

    }

    @Override
    protected void onPause() {
        // Pausing stops the updates without losing the wish to track.
        if (mTrackingLocation) {
            stopTrackingLocation();
            // stopTrackingLocation has just cleared the flag, so it is set back here; onResume
            // then restarts the updates.
            mTrackingLocation = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restarts updates that onPause stopped or that onCreate restored from the saved state.
        if (mTrackingLocation) {
            startTrackingLocation();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Map updates are removed only here; pausing leaves them running.
        if (mMapLocationCallback != null) {
            fusedLocationClient.removeLocationUpdates(mMapLocationCallback);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onTaskCompleted(String result) {
        // A result that lands after tracking stopped is dropped, so the fields keep what the user
        // typed.
        if (mTrackingLocation) {
            try {
                Log.e("TAG Place", result);
                // With fewer than four comma parts, a get call throws before any field changes,
                // and the catch only logs.
                List<String> addressParts = Arrays.asList(result.split(","));
                // Two parts are joined with ", ". "A,B,C,D,411001" gives address1 "A, B",
                // address2 "C, D" and pin "411001". Spaces after commas are kept.
                String addressLine1 = addressParts.get(0) + ", " + addressParts.get(1);
                String addressLine2 = addressParts.get(2) + ", " + addressParts.get(3);
                // The pin is the last part, so with exactly four parts "A,B,C,D" the pin is "D",
                // which also ends the second line.
                String zipCode = addressParts.get(addressParts.size() - 1);
                binding.etAddress1.setText(addressLine1);
                binding.etAddress2.setText(addressLine2);
                binding.etZipCode.setText(zipCode);

                // Undoes the lock that onCreate puts on an empty first line.
                if (!binding.etAddress1.getText().toString().isEmpty()) {
                    binding.etAddress1.setEnabled(true);
                }
                System.out.println("TAG Place "+addressParts);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG Place", e.toString());
            }
        }
    }

// CAPTURE LOCATION ENDS


    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;

    /**
     * Wires every control. Slot buttons pass a 1-based slot to checkCamPermission, while delete
     * buttons pass the 0-based index into imageDetailsList.
     */
    private void setListners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.ivImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCamPermission(1);
            }
        });
        binding.ivDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdded1 = false;
                // Index 0 is the first entry of imageDetailsList, the picture that setImageFromAPI
                // put into slot 1.
                handleImageViews(binding.ivImage1, binding.ivDelete1, binding.ivAdd1, 0);
            }
        });

        binding.ivAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdded1 = false;
                checkCamPermission(1);
            }
        });
        binding.ivAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdded1 = false;
                checkCamPermission(2);
            }
        });
        binding.ivAdd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdded1 = false;
                checkCamPermission(3);
            }
        });
        binding.ivAdd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdded1 = false;
                checkCamPermission(4);
            }
        });

        binding.ivImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCamPermission(2);
            }
        });

        // Closing only hides the overlay and keeps imageViewPosition unchanged.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHideFilterScreen(false, imageViewPosition);
            }
        });
        binding.etQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQualifications();
            }
        });

        binding.ivDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdded2 = false;
                handleImageViews(binding.ivImage2, binding.ivDelete2, binding.ivAdd2, 1);
            }
        });
        binding.ivImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCamPermission(3);
            }
        });

        binding.ivImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCamPermission(4);
            }
        });

        binding.ivDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdded3 = false;
                handleImageViews(binding.ivImage3, binding.ivDelete3, binding.ivAdd3, 2);
            }
        });
        binding.ivDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdded4 = false;
                handleImageViews(binding.ivImage4, binding.ivDelete4, binding.ivAdd4, 3);
            }
        });
        prescriptionPadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prescriptionPadBtnSelected();
                // Tag "1" goes with the prescription pad. The overlay is hidden before the picker
                // opens, while imageViewPosition still holds the slot for onActivityResult.
                imageTag = "1";
                showHideFilterScreen(false, imageViewPosition);
                startCamera();

            }
        });
        visitingCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visitingCardBtnSelected();
                // Same flow as the prescription pad, with tag "2".
                imageTag = "2";
                showHideFilterScreen(false, imageViewPosition);
                startCamera();
            }
        });
        signBoardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signBoardBtnSelected();
                imageTag = "3";
                showHideFilterScreen(false, imageViewPosition);
                startCamera();
            }
        });
        othersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                othersBtnSelected();
                imageTag = "4";
                showHideFilterScreen(false, imageViewPosition);
                startCamera();
            }
        });
        binding.btnLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking toggles only when the GPS provider is on, the mode is high accuracy and
                // fine location is granted. Otherwise the user is sent to the system location
                // settings, the accuracy dialog or the permission prompt.
                GpsStatus = CheckGpsStatus();
                boolean mode = checkLocationAccuracy();
                Log.e("modea", String.valueOf(mode));
                if (GpsStatus) {
                    if (mode) {
                        if (checkLocationPermission()) {
                            // A second press stops tracking, so the address fields stop following
                            // the device.
                            if (!mTrackingLocation) {
                                startTrackingLocation();
                            } else {
                                stopTrackingLocation();
                            }
                        }
                    } else {

                        new AlertDialog.Builder(ProfileActivity.this)
                                .setTitle("High accuracy Location Permission Required")
                                .setMessage("Please Enable the High accuracy Permission to Caputre the Location")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(intent);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();



                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a valid form, updateDoc sends the edited fields; once it succeeds,
                // updateDoctorDetails records the change and shows the success dialog.
                if (validate()) {
                    ApiHelper.updateDoc(ProfileActivity.this, fsCode, empNo, doctorDetails, binding.etMciNo.getText().toString(), binding.etAddress1.getText().toString(), binding.etAddress2.getText().toString(), binding.etMobileNo.getText().toString(), binding.etQualification.getText().toString(), binding.etZipCode.getText().toString(), binding.etEmailId.getText().toString(), new ApiResponseListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.e("", "");
                            updateDoctorDetails(userDetails.getFsCode(), userDetails.getEmpCode(), fsCode, empNo, doctorDetails.getCode());
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one dialog. The
     * mobile rules apply only when a number is entered, since an MCI number alone also passes.
     */
    private boolean validate() {
        // isImageUploded comes from the picture loader, so at least one saved picture must have
        // been displayed before submitting.
        if(isImageUploded == false){
            showAlertDialog("Please Upload at least one Photo!");
            return false;
        }else if (binding.etMobileNo.getText().toString().isEmpty() && binding.etMciNo.getText().toString().isEmpty()) {
            showAlertDialog("Please Enter the Mobile Number or MCI Number");
            return false;
        } else if (!binding.etMobileNo.getText().toString().isEmpty() && binding.etMobileNo.getText().toString().length() != 10) {
            showAlertDialog("Please Enter Valid Mobile Number!");
            return false;
        } else if (!binding.etMobileNo.getText().toString().isEmpty() && !isValid(binding.etMobileNo.getText().toString())) {
            showAlertDialog("Please Enter Valid Mobile Number");
            return false;
        } else if (binding.etMobileNo.getText().toString().equalsIgnoreCase("6666666666") || binding.etMobileNo.getText().toString().equalsIgnoreCase("7777777777") || binding.etMobileNo.getText().toString().equalsIgnoreCase("8888888888") || binding.etMobileNo.getText().toString().equalsIgnoreCase("9999999999")) {
            showAlertDialog("Please Enter Valid Mobile Number");
            return false;
        } else if (binding.etEmailId.getText().toString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(binding.etEmailId.getText().toString()).matches()) {
            showAlertDialog("Please Enter Valid Email Id");
            return false;
        } else if (binding.etZipCode.getText().toString().length() != 6) {
            showAlertDialog("Please Enter Valid Pincode");
            return false;
        }else if(binding.etAddress1.getText().toString().isEmpty()){
            showAlertDialog("Please Enter Address Details");
            return false;
        }
        return true;
    }
    private boolean validateAddress() {
        if (binding.etZipCode.getText().toString().length() != 6) {
            showAlertDialog("Please Enter Valid Pincode");
            return false;
        }else if(binding.etAddress1.getText().toString().isEmpty() || binding.etAddress2.getText().toString().isEmpty()){
            showAlertDialog("Please Enter Address Details");
            return false;
        }
        return true;
    }


    /**
     * Uses find, then requires the match to equal the whole input, so "09876543210" fails because
     * find matches only its last ten digits.
     */
    public static boolean isValid(String number) {
        String regex = "(0/91)?[6-9][0-9]{9}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(number);
        return (m.find() && m.group().equals(number));
    }

    /**
     * Second step of submit; the OK button of its success dialog dismisses it and leaves the
     * screen through onBackPressed.
     */
    private void updateDoctorDetails(String loggedInFSCode, String loggedInEmpCode, String selectedFSCode, String selectedEmpCode, String selectedDoctorCode) {
        ApiHelper.updateDocDetails(this, loggedInFSCode, loggedInEmpCode, selectedFSCode, selectedEmpCode, selectedDoctorCode, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("", "");


                new AlertDialog.Builder(ProfileActivity.this)
                        .setMessage("Success")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                onBackPressed();
                            }
                        })
                        .show();
            }
        });

    }


    /**
     * Opens the qualification picker and replaces any fragment already tagged "dialog", so only
     * one shows; the typed text seeds its search.
     */
    private void getQualifications() {
        QualificationDialogFragment qualificationDialogFragment = new QualificationDialogFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        String searchText = binding.etQualification.getText().toString();
        Bundle args = new Bundle();
        args.putString("searchStr", searchText);
        args.putString("fsCode", fsCode);
        args.putString("empNo", empNo);
        // Registers this activity for the pick, which arrives in onClick(Qualification).
        qualificationDialogFragment.getInstance(qualificationSelectionCallback);
        qualificationDialogFragment.setArguments(args);
        // Because the dialog is on the back stack, Back closes it first.
        ft.addToBackStack(null);
        qualificationDialogFragment.show(ft, "dialog");
    }



    /**
     * Deletes the picture at a 0-based index in imageDetailsList; when only one entry is left it
     * refuses and asks for a replacement instead.
     */
    public void handleImageViews(ImageView imageView, ImageView delete, ImageView addImage, int position) {
        if (imageDetailsList.get(position).getcDocImage() != null && imageDetailsList.get(position).getnImageType() != null && !imageDetailsList.get(position).getnImageType().contains(".jpg")) {
            if (imageDetailsList.size() > 1) {
                deleteDoctorImage(imageView, delete, addImage, imageDetailsList.get(position).getnImageType(), imageDetailsList.get(position).getcDocImage());
            } else {
                showAlertDialog("It cannot be deleted, Please replace it with Other Image");
            }
        }
    }

    /**
     * Asks for the camera and storage permissions together; the tag overlay opens for the given
     * slot only when all three are granted.
     */
    private void checkCamPermission(int index) {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    showHideFilterScreen(true, index);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable the Camera permission", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes straight to the system prompt without an explanation of its own.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Remembers the slot even when hiding, so closing the overlay keeps the current slot.
     */
    public void showHideFilterScreen(boolean show, int position) {
        clearAllBtn();
        imageViewPosition = position;

        if (show) {
            binding.filterlayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.filterlayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Launch errors are logged rather than shown to the user.
     */
    private void startCamera() {
        try {
            openCamera();
        } catch (Exception e) {
            e.printStackTrace();
            logit("camera", e.toString());
        }
    }

    /**
     * Opens ImagePickerActivity with a locked 1:1 crop and a 1000 by 1000 size cap; the chosen
     * image returns in onActivityResult under RESULT_LOAD_IMAGE_CAMERA.
     */
    private void openCamera() throws IOException {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

// setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

// setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);

        startActivityForResult(intent, RESULT_LOAD_IMAGE_CAMERA);
    }

    /**
     * Shares the value 1 with REQUEST_LOCATION_PERMISSION without a clash, because activity
     * results and permission results arrive in different callbacks.
     */
    final static int RESULT_LOAD_IMAGE_CAMERA = 1;

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                image      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    String mCurrentPhotoPath;

    public final String APP_TAG = "AlkemApp";
    Uri photoURI;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancel leaves the slot untouched.
        if (requestCode == RESULT_LOAD_IMAGE_CAMERA && resultCode == RESULT_OK) {
            try {
                //getting a Bitmap from path of Uri
                Uri path = data.getParcelableExtra("path");
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);

                //converting taken image to base64 format to save to our server
                String base64Image = getEncoded64ImageStringFromBitmap(bitmap);

                clearBtnSelection();
                // Each slot hides its add icon, shows its delete icon and uploads the picture as
                // doctorCode_tag.jpg, so doctor "D12" with tag "2" gives "D12_2.jpg" whichever
                // slot is used.
                switch (imageViewPosition) {
                    case 1:
                        imageAdded1 = true;
                        binding.ivAdd1.setVisibility(View.GONE);
                        binding.ivDelete1.setVisibility(View.VISIBLE);
                        saveImageWithTag(base64Image, imageTag, doctorDetails.getCode() + "_" + imageTag + ".jpg");
                        break;
                    case 2:
                        imageAdded2 = true;
                        binding.ivAdd2.setVisibility(View.GONE);
                        binding.ivDelete2.setVisibility(View.VISIBLE);
                        saveImageWithTag(base64Image, imageTag, doctorDetails.getCode() + "_" + imageTag + ".jpg");
                        break;
                    case 3:
                        imageAdded3 = true;
                        binding.ivAdd3.setVisibility(View.GONE);
                        binding.ivDelete3.setVisibility(View.VISIBLE);
                        saveImageWithTag(base64Image, imageTag, doctorDetails.getCode() + "_" + imageTag + ".jpg");
                        break;
                    case 4:
                        imageAdded4 = true;
                        binding.ivAdd4.setVisibility(View.GONE);
                        binding.ivDelete4.setVisibility(View.VISIBLE);
                        saveImageWithTag(base64Image, imageTag, doctorDetails.getCode() + "_" + imageTag + ".jpg");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Compresses to JPEG at quality 30 and Base64-encodes with the DEFAULT flags, which wrap the
     * text into lines.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        String imgString = Base64.encodeToString(byteFormat, Base64.DEFAULT);
        return imgString;
    }


    /**
     * Stores the map and enables the my-location layer only when fine location is granted, or
     * always before Android M. If the last-known callback has already set latLng, it places a
     * non-draggable marker.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // The Play services client is built here, so the one-second map updates in
                // onConnected start only once the map is ready.
                buildGoogleApiClient();
                googleMap.setMyLocationEnabled(true);
            }
        } else {
            buildGoogleApiClient();
            googleMap.setMyLocationEnabled(true);
        }

        // latLng is still null when the map is ready first; the last-location callback then adds
        // the marker.
        if (latLng != null) {
            googleMap.addMarker(new MarkerOptions().position(latLng));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15f));
        }
        googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {

            }

            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                Log.e("", "");
            }
        });
    }

    /**
     * Connects asynchronously, and onConnected runs once the connection is up.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Updates go to mMapLocationCallback, which onDestroy removes, and are delivered on this
        // thread's Looper.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(mLocationRequest, mMapLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    Location lastLocation = locationResult.getLastLocation();
                    // Each map fix is passed to onLocationChanged.
                    onLocationChanged(lastLocation);
                }

            }, Looper.myLooper());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    ArrayList<ImageData> imageDataArrayList;

    LinkedHashMap<Integer, String> doctorTagHashmap;
    List<ImageDetails> imageDetailsList;

    /**
     * A null pick leaves the field as it was.
     */
    @Override
    public void onClick(Qualification selectedQualification) {
        if (selectedQualification != null)
            binding.etQualification.setText(selectedQualification.getcName());
    }

    /**
     * Reports whether the GPS provider is on and also stores the answer in GpsStatus.
     */
    public boolean CheckGpsStatus() {

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (GpsStatus) {
            return true;

        } else {
            return false;
        }

    }


    /**
     * On KitKat and later, returns true only for high-accuracy mode; an unreadable setting leaves
     * the mode at 0 and gives false. Earlier versions return true when any provider is allowed.
     */
    public boolean checkLocationAccuracy() {
        int locationMode = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            if (locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
                return true;
            else
                return false;
        }
        return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
    }

    /**
     * Builds the decode thread but does not start it; setImageFromAPI calls start(). It posts one
     * UPDATE_IMAGE message per entry, in list order, and stops once a newer list's thread
     * replaces it.
     */
    public void decodeImageInbackground(final List<ImageDetails> imageDetails) {
        decodeThread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        for (int pos = 0; pos < imageDetails.size(); pos++) {
                            Log.d("Indexfor", ":" + pos);
                            // Decoding runs off the UI thread, and only the finished Bitmap
                            // reaches the UI, through the Handler.
                            Bitmap bitmap = decodeBase64(imageDetails.get(pos).getC_b64());
                            try {
                                // One-second pause per entry, so four pictures arrive over about
                                // four seconds.
                                Thread.sleep(1 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // A newer list's thread has replaced this one, and the Handler is
                            // now that list's.
                            if (decodeThread != Thread.currentThread()) {
                                return;
                            }
                            Message message = mImageHandler.obtainMessage();
                            message.what = UPDATE_IMAGE;
                            message.obj = bitmap;
                            message.arg1 = pos;
                            mImageHandler.sendMessage(message);

                        }
                    }
                });

    }

    /**
     * Shows the images from the server in the four slots. List index n maps to slot n+1, so only
     * the first four entries are shown and later ones are passed over. The decode thread is
     * started before the Handler it posts to is assigned, and every slot is rebuilt each time a
     * decoded picture arrives.
     */
    public void setImageFromAPI(final List<ImageDetails> imageDetails) {
        decodeImageInbackground(imageDetails);
        decodeThread.start();
        final ArrayList<ImageView> imageViews = new ArrayList<>(Arrays.asList(binding.ivImage1, binding.ivImage2, binding.ivImage3, binding.ivImage4));
        final ArrayList<ImageView> deleteViews = new ArrayList<>(Arrays.asList(binding.ivDelete1, binding.ivDelete2, binding.ivDelete3, binding.ivDelete4));
        final ArrayList<ImageView> addViews = new ArrayList<>(Arrays.asList(binding.ivAdd1, binding.ivAdd2, binding.ivAdd3, binding.ivAdd4));
        // An empty list posts no messages, so the slots are reset here directly.
        if (imageDetails.size() == 0) {
            for (int index = 0; index < imageViews.size(); index++) {
                isImageUploded = false;
                deleteViews.get(index).setVisibility(View.GONE);
                addViews.get(index).setVisibility(View.VISIBLE);
                imageViews.get(index).setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_alt_24dp));
            }
        }
        // Handler() binds to the Looper of the thread that runs this method, and handleMessage
        // runs on that thread.
        mImageHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == UPDATE_IMAGE && msg.arg1 < imageViews.size()) {
                    if (imageDetails.size() == 0) {
                        for (int index = 0; index < imageViews.size(); index++) {
                            isImageUploded = false;
                            deleteViews.get(index).setVisibility(View.GONE);
                            addViews.get(index).setVisibility(View.VISIBLE);
                            imageViews.get(index).setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_alt_24dp));
                        }
                    } else {
                        // Any arriving picture allows submission in validate.
                        isImageUploded = true;
                        for (int index = 0; index < Math.min(imageDetails.size(), imageViews.size()); index++) {
                            // getDoctorImages keeps names that contain "jpg", but this test needs
                            // ".jpg", so a name without the dot shows the camera icon.
                            if (imageDetails.get(index).getcDocCode() == null || imageDetails.get(index).getcDocImage() == null || !imageDetails.get(index).getcDocImage().contains(".jpg")) {
                                deleteViews.get(index).setVisibility(View.GONE);
                                addViews.get(index).setVisibility(View.VISIBLE);
                                imageViews.get(index).setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_alt_24dp));

                            } else {
                                imageViews.get(msg.arg1).setImageBitmap((Bitmap) msg.obj);
                                deleteViews.get(index).setVisibility(View.VISIBLE);
                                addViews.get(index).setVisibility(View.GONE);
                            }

                        }
                        // Resets slots past the end of the list: with two entries, slots 3 and 4
                        // show the add icon, and with four or more entries this loop does nothing.
                        for (int index = imageDetails.size(); index < imageViews.size(); index++) {
                            deleteViews.get(index).setVisibility(View.GONE);
                            addViews.get(index).setVisibility(View.VISIBLE);
                            imageViews.get(index).setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_alt_24dp));

                        }

                    }
                }
            }
        };
    }

    /**
     * Decodes the Base64 text, re-compresses it to JPEG at quality 30, decodes it again and scales
     * it with getResizedBitmap. A string that is not an image makes decodeByteArray return null,
     * and compress then throws.
     */
    public Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        Bitmap mBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        mBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        byte[] b = baos.toByteArray();
        Bitmap encodedImage = BitmapFactory.decodeStream(new ByteArrayInputStream(b));

        Log.e("Original   dimensions", mBitmap.getWidth() + " " + mBitmap.getHeight());

        return getResizedBitmap(encodedImage);

    }

    /**
     * Scales the image so its longer side is 500 pixels while keeping the ratio: 1000 by 750 gives
     * 500 by 375, and 600 by 900 gives 333 by 500. Smaller images are scaled up, so 200 by 100
     * becomes 500 by 250.
     */
    public Bitmap getResizedBitmap(Bitmap image) {
        int maxSize = 500;
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;

        // A square image has ratio 1 and takes the else branch, becoming 500 by 500.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        Log.e("Compressed dimensions", width + " " + height);
        return Bitmap.createScaledBitmap(image, width, height, true);

    }
}
