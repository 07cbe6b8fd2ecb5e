/*
 * Shows and edits one chemist's profile. The form is filled from the ChemistDetails passed in the
 * intent, and a map shows either the chemist's stored coordinates or the device's last known
 * location. Up to four photo slots are filled from the server: the list is fetched and filtered,
 * decoded on a worker thread and handed to a Handler that updates the slots. A new photo is picked
 * for a slot and a category, uploaded as Base64 JPEG, recorded, and then the list is fetched
 * again. The btnLocate button turns fused location tracking on and off; each result goes through
 * FetchAddressTask into the address and pin fields. The submit button validates the form, calls
 * updateChem and then updateDocDetails, and leaves the screen after a success dialog.
 */
package in.caldevex.alkemdoctor.chemist_module;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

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
import in.caldevex.alkemdoctor.databinding.ActivityChemistProfileBinding;
import in.caldevex.alkemdoctor.interfaces.QualificationSelectionCallback;
import in.caldevex.alkemdoctor.model.ChemistDetails;
import in.caldevex.alkemdoctor.model.ImageData;
import in.caldevex.alkemdoctor.model.ImageDetails;
import in.caldevex.alkemdoctor.model.UserDetails;
import in.caldevex.alkemdoctor.profile.ImagePickerActivity;
import in.caldevex.alkemdoctor.util.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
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

public class ChemistProfileActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener,
        LocationListener, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,FetchAddressTask.OnTaskCompleted {
    /**
     * Message code the decode worker sets on each decoded image; the Handler in setImageFromAPI
     * acts only on this value.
     */
    private static final int UPDATE_IMAGE = 101;
    /**
     * Request code matched by the camera branch of onRequestPermissionsResult; checkCamPermission
     * asks through Dexter's listener, not with this code.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    /**
     * Request code used by checkLocationPermission. onRequestPermissionsResult has no case for it,
     * so a result with this code does nothing there.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Filled by createImageFile with a "file:" prefixed absolute path.
     */
    String mCurrentPhotoPath;
    /**
     * Set by the image Handler when a message arrives for a non-empty list, and cleared when the
     * list is empty; validate refuses to submit while it is false.
     */
    boolean isImageUploded = false;
    private LocationRequest mLocationRequest;
    private GoogleMap googleMap;
    /**
     * Request code used by startTrackingLocation; when it is granted, onRequestPermissionsResult
     * calls startTrackingLocation again.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    ActivityChemistProfileBinding binding;
    TextView prescriptionPadBtn, visitingCardBtn, signBoardBtn, othersBtn, close;
    ArrayList<ImageData> imageDataArrayList;
    LinkedHashMap<Integer, String> doctorTagHashmap;
    public final String APP_TAG = "AlkemApp";
    private final static int RESULT_LOAD_IMAGE1 = 1;
    private final static int RESULT_LOAD_IMAGE2 = 2;
    private final static int RESULT_LOAD_IMAGE3 = 3;
    /**
     * Photo category "1" to "4", set by the four category buttons before the picker opens;
     * onActivityResult uses it both as the upload tag and inside the file name.
     */
    String imageTag;
    boolean GpsStatus;
    LocationManager locationManager;
    Context context;
    Uri photoURI;
    /**
     * Per-slot flags, set in onActivityResult when a photo for that slot is taken and cleared by
     * the delete and add clicks.
     */
    private boolean imageAdded1 = false, imageAdded2 = false, imageAdded3 = false, imageAdded4 = false;
    /**
     * 1-based slot (1 to 4) last chosen through showHideFilterScreen; onActivityResult switches on
     * it to decide which slot's icons change.
     */
    int imageViewPosition = 1;
    /**
     * Filtered server list, replaced on every getDoctorImages response; entry i belongs to slot
     * i+1, and handleImageViews indexes it with 0-based positions.
     */
    List<ImageDetails> imageDetailsList;
    /**
     * Written on the main thread and read by the worker, which checks it against itself to learn
     * whether a newer list has superseded it.
     */
    volatile Thread decodeThread;
    /**
     * Receives the decoded bitmaps; setImageFromAPI replaces it together with the worker, so each
     * worker finds the Handler built for its own list.
     */
    Handler mImageHandler;
    private ChemistDetails chemistDetails;
    private String place;
    private String fsCode;
    private String empNo;
    private UserDetails userDetails;
    private GoogleApiClient mGoogleApiClient;
    private LocationCallback mLocationCallback;
    /**
     * The map's one-second updates that onConnected registers; onDestroy removes them.
     */
    private LocationCallback mMapLocationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    QualificationSelectionCallback qualificationSelectionCallback;
    /**
     * Position shown on the map. The last-location listener in onCreate sets it, and onMapReady
     * places a marker from it only if it is already set.
     */
    private LatLng latLng;
    /**
     * True while address tracking is on. It is read by the location callback, onTaskCompleted,
     * onPause, onResume and onSaveInstanceState.
     */
    private boolean mTrackingLocation;

    /**
     * Bundle key under which mTrackingLocation survives recreation.
     */
    private static final String TRACKING_LOCATION_KEY = "tracking_location";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpBase(this);
        // Data binding inflates the layout and gives typed access to its views; the category
        // buttons and close are looked up by id just below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chemist_profile);
        prescriptionPadBtn = findViewById(R.id.prescriptionPadBtn);
        visitingCardBtn = findViewById(R.id.visitingCardBtn);
        signBoardBtn = findViewById(R.id.signBoardBtn);
        othersBtn = findViewById(R.id.othersBtn);
        close = findViewById(R.id.close);

        // One fused client serves the last-location lookup, address tracking in
        // startTrackingLocation and the map updates in onConnected.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        Places.initialize(getApplicationContext(), getResources().getString(R.string.google_api_key));
        Places.createClient(this);
        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS);
        FindCurrentPlaceRequest request =
                FindCurrentPlaceRequest.newInstance(placeFields);
        imageDataArrayList = new ArrayList<>();
        doctorTagHashmap = new LinkedHashMap<>();

        // Restoring the flag lets onResume restart tracking after the activity is recreated.
        if (savedInstanceState != null) {
            mTrackingLocation = savedInstanceState.getBoolean(
                    TRACKING_LOCATION_KEY);
        }
        // The application context is used for the system services in CheckGpsStatus and
        // checkLocationAccuracy.
        context = getApplicationContext();
        // Results are turned into an address only while mTrackingLocation is set, so a result
        // already on its way when stopTrackingLocation removes the updates is dropped.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (mTrackingLocation) {
                    new FetchAddressTask(ChemistProfileActivity.this, ChemistProfileActivity.this).
                            execute(locationResult.getLastLocation());

                }
            }
        };

        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);

        Intent intent = getIntent();
        // The chemist record comes from the intent extras. fsCode and empNo go into every
        // ApiHelper call in this class, and place is only bound to the layout.
        chemistDetails = (ChemistDetails) intent.getSerializableExtra("chemistDetails");
        userDetails = UserDetails.getLoggedInUserDetails();
        fsCode = intent.getStringExtra("fsCode");
        empNo = intent.getStringExtra("empNo");
        place = intent.getStringExtra("place");
        if (chemistDetails != null) {
            binding.setChemistDetails(chemistDetails);
            binding.etOwnerName.setText(chemistDetails.getName());
            binding.etMobileNo.setText(chemistDetails.getcPhone());
            binding.etAddress1.setText(chemistDetails.getcAdd1());
            binding.etAddress2.setText(chemistDetails.getcAdd2());
            // An empty first address line is disabled until onTaskCompleted fills it and enables
            // it again.
            if (binding.etAddress1.getText().toString().isEmpty()) {
                binding.etAddress1.setEnabled(false);
            }

            // The pin is copied only if it holds at least one digit. For example "400001" is
            // copied, while "NA", an empty string or null leave the field blank.
            boolean numberFound = stringContainsNumber(chemistDetails.getcPin());
            if (numberFound)
                binding.etZipCode.setText(chemistDetails.getcPin());
            else
                binding.etZipCode.setText("");

            binding.etEmailId.setText(chemistDetails.getEmailId());
            // The first letter of the name is used as the avatar text, so this line needs a
            // non-empty name.
            binding.doctorImage.setText(chemistDetails.getName().substring(0, 1));
        }
        binding.setPlace(place);
        // The return value is not used here; a missing permission only starts a request, and the
        // map loads either way.
        checkLocationPermission();
        mapFragment.getMapAsync(this);

        // The last-location task resolves with null when the device has no fix yet; in that case
        // neither latLng nor the map changes here.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            // The stored coordinates are used when the record has a modified date
                            // and at least one of lat and lon is not "0". For example lat "0" with
                            // lon "72.8" still uses the stored pair. Otherwise the device position
                            // is written into chemistDetails, which later goes to updateChem and
                            // imageSavingChem.
                            if (chemistDetails.getModifiedDate() != null && (!chemistDetails.getLat().equals("0") || !chemistDetails.getLon().equals("0"))) {
                                latLng = new LatLng(Double.parseDouble(chemistDetails.getLat()), Double.parseDouble(chemistDetails.getLon()));
                                Log.e("doctor loc", latLng.latitude + "," + latLng.longitude);
                            } else {
                                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                Log.e("current loc", latLng.latitude + "," + latLng.longitude);
                                chemistDetails.setLat(String.valueOf(location.getLatitude()));
                                chemistDetails.setLon(String.valueOf(location.getLongitude()));
                            }
                            // Whichever finishes first, the map or the location, the marker still
                            // appears: here when the map is ready, or in onMapReady when latLng is
                            // already set. Only the marker added here is draggable.
                            if (googleMap != null) {
                                // Creating a camera position to set zoom levels and position for map.
                                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(14).build();
                                googleMap.addMarker(new MarkerOptions().position(latLng)).setDraggable(true);
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                // moveCamera centres the map at once, and the animation then zooms
                                // to level 14 around the same point.
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                googleMap.getUiSettings().setZoomControlsEnabled(true);
                            }
                        }
                    }
                });
        // Images load alongside the location lookup; neither waits for the other.
        getDoctorImages();

        setListners();

        // Each keystroke folds ".." into "." and moves the cursor to the end. setText fires the
        // watcher again until no ".." is left. For example "a...b" becomes "a..b" on the first
        // pass and "a.b" on the second.
        binding.etEmailId.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains("..")) {
                    binding.etEmailId.setText(s.toString().replace("..", "."));
                    binding.etEmailId.setSelection(binding.etEmailId.getText().length());
                }
            }
        });
    }

    /**
     * Returns true if any character is a digit, anywhere in the string; null gives false. For
     * example "A1" is true and "NA" is false.
     */
    public boolean stringContainsNumber(String s) {
        if (s != null) {
            Pattern p = Pattern.compile("[0-9]");
            Matcher m = p.matcher(s);
            return m.find();
        }
        return false;
    }

    private void deleteDoctorImage(ImageView ivImage, ImageView ivDelete, ImageView ivPlus, String imageType, String imageName) {
        // The server key joins chemist code, image type and image name with "|". On success the
        // list is fetched again, which redraws every slot.
        String imageKey = chemistDetails.getCode() + "|" + imageType + "|" + imageName;
        ApiHelper.deleteDoctorImage(this, fsCode, empNo, imageKey, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                getDoctorImages();
            }
        });
    }

    private void getDoctorImages() {
        // Each response replaces imageDetailsList and restarts decoding through setImageFromAPI.
        ApiHelper.getDoctorImages(this, fsCode, empNo, chemistDetails.getCode(), new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                Gson gson = new Gson();
                imageDetailsList=new ArrayList<>();
                List<ImageDetails> imageDetails=gson.fromJson(response.toString(), new TypeToken<List<ImageDetails>>() {
                }.getType());
                // Both branches keep the same entries, those with a non-null name and type whose
                // name contains "jpg", in server order. Slot order therefore follows the server;
                // the stream branch needs API 24 or higher.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    imageDetailsList = imageDetails.stream().filter(u -> u.getcDocImage() != null && u.getnImageType() != null && u.getcDocImage().contains("jpg")).collect(Collectors.toList());
                }else {

                    List<ImageDetails> collect = new ArrayList<>();

                    for (ImageDetails uv : imageDetails) {
                        if (uv.getcDocImage() != null && uv.getnImageType() != null && uv.getcDocImage().contains("jpg")) {

                            collect.add(uv);
                        }
                    }
                    imageDetailsList=collect;
                    Log.e("sdkalkm","sdk<n");
                }

                setImageFromAPI(imageDetailsList);

            }
        });
    }

    private void saveImageWithTag(String encoded64ImageStringFromBitmap, String imageTag, String imageName) {


        // Saving takes two calls: the image upload first, then the detail record. The list is
        // reloaded only after the second call succeeds.
        ApiHelper.imageSavingChem(this, fsCode, empNo, chemistDetails, imageTag, encoded64ImageStringFromBitmap, imageName, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                // The logged-in user's codes from UserDetails go first, then the selected fsCode
                // and empNo from the intent.
                saveDoctorImageDetails(userDetails.getFsCode(), userDetails.getEmpCode(), fsCode, empNo, chemistDetails.getCode(), imageName);
            }
        });

    }

    private void saveDoctorImageDetails(String loggedInFSCode, String loggedInEmpCode, String selectedFSCode, String selectedEmpCode, String selectedChemistCode, String imageName) {
        ApiHelper.doctorImageDetailsSaving(this, loggedInFSCode, loggedInEmpCode, selectedFSCode, selectedEmpCode, selectedChemistCode, imageName, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                // The success dialog is shown, then the slots are refreshed from the server.
                showAlertDialog("Image Saved Successfully");

                getDoctorImages();
            }
        });
    }

    /**
     * Each of these helpers highlights exactly one of the four category buttons and makes the rest
     * transparent; clearBtnSelection and clearAllBtn make all four transparent.
     */
    private void prescriptionPadBtnSelected() {
        prescriptionPadBtn.setBackgroundResource(R.color.colorPrimaryLight);
        visitingCardBtn.setBackgroundColor(Color.TRANSPARENT);
        signBoardBtn.setBackgroundColor(Color.TRANSPARENT);
        othersBtn.setBackgroundColor(Color.TRANSPARENT);
    }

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

    private void clearAllBtn() {
        prescriptionPadBtn.setBackgroundColor(Color.TRANSPARENT);
        visitingCardBtn.setBackgroundColor(Color.TRANSPARENT);
        signBoardBtn.setBackgroundColor(Color.TRANSPARENT);
        othersBtn.setBackgroundColor(Color.TRANSPARENT);
    }

    private void startTrackingLocation() {

        // Without fine location it asks for fine and coarse location together, and
        // onRequestPermissionsResult calls this method again if the first result is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        } else {
            // The flag is set before updates are requested, so the callback accepts the first
            // result.
            mTrackingLocation = true;

            fusedLocationClient.requestLocationUpdates(getLocationRequest(),
                    mLocationCallback, null /* Looper */);

        }
    }

    /**
     * Updates are wanted about every 20 s, accepted as often as every 5 s, at high accuracy.
     */
    private LocationRequest getLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(20000);
        locationRequest.setFastestInterval(5000);
        locationRequest
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can restore tracking after recreation.
        outState.putBoolean(TRACKING_LOCATION_KEY, mTrackingLocation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // If the permission is granted, get the location,
                // otherwise, show a Toast
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startTrackingLocation();
                } else {
                    Toast.makeText(this, R.string.location_permission_denied,
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case MY_PERMISSIONS_REQUEST_CAMERA:
                // Each permission in the result is checked on its own: every granted one shows the
                // category panel for the current slot, and a denied one shows a toast only when
                // the system says a rationale should be shown.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                        if (shouldShowRequestPermissionRationale) {
                            Toast.makeText(this, R.string.camera_permission_denied, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showHideFilterScreen(true, imageViewPosition);
                    }
                }
                break;
        }
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it starts a request, after
     * an explanation dialog when the system asks for one, and returns false, so btnLocate must be
     * pressed again once the permission is granted.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Asking user if explanation is needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                new AlertDialog.Builder(this)
                        .setTitle("Location Permission Required")
                        .setMessage("Please Enable the Permission to Caputre the Location")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(ChemistProfileActivity.this,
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
     * Builds, but does not start, a worker that decodes each image and posts it to mImageHandler
     * with arg1 set to its index, which is the slot it goes into.
     */
    public void decodeImageInbackground(List<ImageDetails> imageDetails) {

        decodeThread = new Thread(new Runnable() {
            public void run() {

                // Every entry is decoded, including those past the fourth; the Handler drops those
                // by index.
                for (int pos = 0; pos < imageDetails.size(); pos++) {
                    Log.d("Indexfor", ":" + pos);
                    // Decoding and scaling happen here, on the worker, off the main thread.
                    Bitmap imageBitMap = decodeBase64(imageDetails.get(pos).getC_b64());

                    try {
                        // The pause spaces the images about one second apart; an interruption only
                        // cuts the pause short, and the loop goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                        e.printStackTrace();

                    }
                    // setImageFromAPI assigns mImageHandler after starting this thread; the
                    // worker reaches this line only after a decode and a one-second sleep. A
                    // newer list's thread has replaced this one, and the Handler is then that
                    // list's.
                    if (decodeThread != Thread.currentThread()) {
                        return;
                    }
                    Message message = mImageHandler.obtainMessage();
                    message.what = UPDATE_IMAGE;
                    message.obj = imageBitMap;
                    // arg1 carries the 0-based index, which is also the slot index in the
                    // Handler's lists.
                    message.arg1 = pos;
                    mImageHandler.sendMessage(message);

                }
            }
        });

    }

    /**
     * One entry per slot in order; slot i shows imageDetails[i], and entries past the fourth are
     * passed over.
     */
    public void setImageFromAPI(List<ImageDetails> imageDetails) {

        // The worker starts before mImageHandler is replaced below; the comment in
        // decodeImageInbackground explains why this order still works.
        decodeImageInbackground(imageDetails);
        decodeThread.start();

        // The three lists run in parallel: index i holds slot i+1's image, delete icon and add
        // icon.
        ArrayList<ImageView> ivImagelist = new ArrayList<>(Arrays.asList(binding.ivImage1, binding.ivImage2, binding.ivImage3,binding.ivImage4));
        ArrayList<ImageView> ivDeletelist = new ArrayList<>(Arrays.asList(binding.ivDelete1, binding.ivDelete2, binding.ivDelete3,binding.ivDelete4));
        ArrayList<ImageView> ivAddlist = new ArrayList<>(Arrays.asList(binding.ivAdd1, binding.ivAdd2, binding.ivAdd3,binding.ivAdd4));
        // For an empty list the worker sends no messages, so every slot is reset to the camera
        // placeholder here and now.
        if (imageDetails.size() == 0){
            for (int i = 0; i < ivImagelist.size(); i++) {
                isImageUploded = false;
                ivDeletelist.get(i).setVisibility(View.GONE);
                ivAddlist.get(i).setVisibility(View.VISIBLE);
                ivImagelist.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_alt_24dp));

            }
        }

        mImageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the first four entries have a slot.
                if (msg.arg1 >= ivImagelist.size()) {
                    return;
                }
                switch (msg.what) {

                    case UPDATE_IMAGE:

                        if (imageDetails.size() ==0 ) {
                            for (int i = 0; i < ivImagelist.size(); i++) {
                                isImageUploded = false;
                                ivDeletelist.get(i).setVisibility(View.GONE);
                                ivAddlist.get(i).setVisibility(View.VISIBLE);
                                ivImagelist.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_alt_24dp));

                            }

                        } else {
                            // Any message for a non-empty list marks photos as present, which
                            // validate requires.
                            isImageUploded = true;
                            // Every message goes over all slots up to four. Slots with a valid
                            // entry show delete and hide add, but only slot arg1 gets this
                            // message's bitmap. For example, with two entries the message with
                            // arg1 0 sets slot 1's picture, gives slots 1 and 2 delete icons, and
                            // leaves 3 and 4 as placeholders.
                            for (int i = 0; i < Math.min(imageDetails.size(), ivImagelist.size()); i++) {

                                // The check here needs ".jpg" with the dot, which is narrower than
                                // the "jpg" filter in getDoctorImages.
                                if (imageDetails.get(i).getcDocCode() != null && imageDetails.get(i).getcDocImage() != null && imageDetails.get(i).getcDocImage().contains(".jpg")) {

                                    ivImagelist.get(msg.arg1).setImageBitmap((Bitmap) msg.obj);
                                    ivDeletelist.get(i).setVisibility(View.VISIBLE);
                                    ivAddlist.get(i).setVisibility(View.GONE);

                                } else {
                                    ivDeletelist.get(i).setVisibility(View.GONE);
                                    ivAddlist.get(i).setVisibility(View.VISIBLE);
                                    ivImagelist.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_alt_24dp));

                                }

                            }
                            // Slots past the end of the list are reset to the placeholder; with
                            // four or more entries this loop does not run.
                            for (int i = imageDetails.size(); i < ivImagelist.size(); i++) {
                                ivDeletelist.get(i).setVisibility(View.GONE);
                                ivAddlist.get(i).setVisibility(View.VISIBLE);
                                ivImagelist.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_alt_24dp));
                            }
                        }
                        break;
                }
            }
        };


    }

    /**
     * The image is re-encoded as JPEG at quality 30, decoded again, then scaled so its longer side
     * is 500 px. Runs on the worker thread.
     */
    public Bitmap decodeBase64(String input) {
        // Base64.DEFAULT decoding accepts the line breaks that Base64.DEFAULT encoding inserts.
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        Bitmap original = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        original.compress(Bitmap.CompressFormat.JPEG, 30, out);
        Bitmap compressedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));

        Log.e("Original   dimensions", original.getWidth() + " " + original.getHeight());

        return getResizedBitmap(compressedBitmap);
    }

    public boolean CheckGpsStatus() {
        // Only the GPS provider is checked; the result is also kept in GpsStatus.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return GpsStatus;
    }

    public boolean checkLocationAccuracy() {
        int locationMode = 0;
        boolean isHighAccuracy;
        // On KitKat and later only LOCATION_MODE_HIGH_ACCURACY counts; if the setting is missing,
        // locationMode stays 0 (off) and the result is false. On older versions any allowed
        // provider counts.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            isHighAccuracy = locationMode != Settings.Secure.LOCATION_MODE_OFF && locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isHighAccuracy = !TextUtils.isEmpty(locationProviders);
        }
        return isHighAccuracy;
    }


    // Resize Bitmap so that its longer side is 500 px
    public Bitmap getResizedBitmap(Bitmap image) {

        int maxWidth = 500;
        int maxHeight = 500;

        int width = image.getWidth();
        int height = image.getHeight();
        // The ratio is width over height, so a ratio above 1 means landscape.
        float ratioBitmap = (float) width / (float) height;

        int finalWidth = maxWidth;
        int finalHeight = maxHeight;
        // Landscape keeps width 500 and takes height from the ratio: 1000x600 gives 1.667, so
        // 500x300. Portrait and square keep height 500: 600x1000 gives 300x500. Smaller images are
        // scaled up, for example 200x100 to 500x250. The int casts truncate.
        if (ratioBitmap > 1) {
            finalHeight = (int) ((float) maxWidth / ratioBitmap);
        } else {
            finalWidth = (int) ((float) maxHeight * ratioBitmap);
        }
        Log.e("Compressed dimensions", Integer.toString(finalWidth) + " " + Integer.toString(finalHeight));
        image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
        return image;
    }

    private void setListners() {


        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tapping slot n's image or plus icon goes through checkCamPermission(n) with a 1-based n,
        // which opens the category panel for that slot.
        binding.ivImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCamPermission(1);
            }
        });
        binding.ivDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdded1 = false;
                // Delete handlers pass the 0-based index into imageDetailsList, one less than the
                // slot number.
                handleImageViews(binding.ivImage1, binding.ivDelete1, binding.ivAdd1, 0);
            }
        });

        binding.ivAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdded1 = false;
                checkCamPermission(1);
            }
        });
        binding.ivAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdded1 = false;
                checkCamPermission(2);
            }
        });

        binding.ivAdd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdded1 = false;
                checkCamPermission(3);
            }
        });
        binding.ivAdd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdded1 = false;
                checkCamPermission(4);
            }
        });

        binding.ivImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCamPermission(2);
            }
        });
        // Closing the panel keeps the current slot, because showHideFilterScreen stores whatever
        // position it is given.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideFilterScreen(false, imageViewPosition);
            }
        });
        binding.ivDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdded2 = false;
                handleImageViews(binding.ivImage2, binding.ivDelete2, binding.ivAdd2, 1);
            }
        });
        binding.ivImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCamPermission(3);
            }
        });
        binding.ivImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCamPermission(4);
            }
        });
        binding.ivDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdded3 = false;
                handleImageViews(binding.ivImage3, binding.ivDelete3, binding.ivAdd3, 2);

            }
        });

        binding.ivDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdded4 = false;
                handleImageViews(binding.ivImage4, binding.ivDelete4, binding.ivAdd4, 3);
            }
        });


        // Each category button sets imageTag, hides the panel and opens the picker; the slot stays
        // in imageViewPosition until onActivityResult reads it.
        prescriptionPadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prescriptionPadBtnSelected();
                imageTag = "1";
                showHideFilterScreen(false, imageViewPosition);
                startCamera();
            }
        });

        visitingCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visitingCardBtnSelected();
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
            public void onClick(View v) {
                // GPS off opens the location settings. GPS on without high accuracy shows a dialog
                // that leads to the same settings. With both, and the permission granted, the
                // press turns tracking on or off.
                boolean gpsEnable = CheckGpsStatus();
                boolean accuracyStatus = checkLocationAccuracy();
                Log.e("modea", String.valueOf(accuracyStatus));


                if (gpsEnable) {
                    if (accuracyStatus) {
                        if (checkLocationPermission()) {
                            if (!mTrackingLocation) {
                                startTrackingLocation();
                            } else {
                                stopTrackingLocation();
                            }
                        }
                    } else {
                        new AlertDialog.Builder(ChemistProfileActivity.this)
                                .setTitle("High accuracy Location Permission Required")
                                .setMessage("Please Enable the High accuracy Permission to Caputre the Location")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(myIntent);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                } else {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }


            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Only after updateChem succeeds is updateDoctorDetails called with the logged-in
                // and selected codes.
                if (validate()) {
                    ApiHelper.updateChem(ChemistProfileActivity.this, fsCode, empNo, chemistDetails, binding.etOwnerName.getText().toString(), binding.etEmailId.getText().toString(),
                            binding.etMobileNo.getText().toString(), binding.etDLNo.getText().toString(), binding.etAddress1.getText().toString(),
                            binding.etAddress2.getText().toString(), binding.etZipCode.getText().toString(), new ApiResponseListener() {
                                @Override
                                public void onResponse(JSONArray response) {
                                    Log.e("", "");
                                    updateDoctorDetails(userDetails.getFsCode(), userDetails.getEmpCode(), fsCode, empNo, chemistDetails.getCode());
                                }
                            });
                }
            }
        });

    }

    private boolean validate() {
        // Checks run in this order, and the first failure shows its message. A non-empty mobile
        // must be 10 characters and pass isValid, and four repeated-digit numbers are refused.
        // Then a photo must be present, the mobile must be non-empty, the pin must be 6 characters
        // and address 1 non-empty. For example, "98765" fails the first check, and an empty mobile
        // passes the first three and fails at the fifth.
        if (!binding.etMobileNo.getText().toString().isEmpty() && !(binding.etMobileNo.getText().toString().length() == 10)) {

            showAlertDialog("Please Enter Valid Mobile Number!");

            return false;
        }
        else if(!binding.etMobileNo.getText().toString().isEmpty() && !isValid(binding.etMobileNo.getText().toString())){
            showAlertDialog("Please Enter Valid Mobile Number");
            return false;
        }
        else if (binding.etMobileNo.getText().toString().equalsIgnoreCase("6666666666") || binding.etMobileNo.getText().toString().equalsIgnoreCase("7777777777") || binding.etMobileNo.getText().toString().equalsIgnoreCase("8888888888") || binding.etMobileNo.getText().toString().equalsIgnoreCase("9999999999")) {
            showAlertDialog("Please Enter Valid Mobile Number");
            return false;
        } else if (!isImageUploded) {
            showAlertDialog("Please Upload at least one Photo!");

            return false;
        } else if (binding.etMobileNo.getText().toString().isEmpty()) {

            showAlertDialog("Please Enter Valid Mobile Number!");
            return false;
        } else if (!(binding.etZipCode.getText().toString().length() == 6)) {

            showAlertDialog("Please Enter Valid Pincode");
            return false;
        } else if (binding.etAddress1.getText().toString().isEmpty()) {

            showAlertDialog("Please Enter Address Details");
            return false;
        }  else {
            return true;
        }

    }

    /**
     * Like the tail of validate, but both address lines are required.
     */
    private boolean validateAddress() {

        if (!(binding.etZipCode.getText().toString().length() == 6)) {
            showAlertDialog("Please Enter Valid Pincode");
            return false;
        } else if (binding.etAddress1.getText().toString().isEmpty() || binding.etAddress2.getText().toString().isEmpty()) {
            showAlertDialog("Please Enter Address Details");
            return false;
        } else {
            return true;
        }

    }

    public static boolean isValid(String s) {
        // An optional literal "0/91", then a digit from 6 to 9 and nine more digits. The first
        // match must equal the whole string: "9876543210" passes and "5876543210" fails.
        Pattern p = Pattern.compile("(0/91)?[6-9][0-9]{9}");
        Matcher m = p.matcher(s);
        return (m.find() && m.group().equals(s));
    }


    /**
     * The logged-in user's codes come first, then the fsCode and empNo from the intent.
     */
    private void updateDoctorDetails(String loggedInFSCode, String loggedInEmpCode, String selectedFSCode, String selectedEmpCode, String selectedChemistCode) {
        ApiHelper.updateDocDetails(this, loggedInFSCode, loggedInEmpCode, selectedFSCode, selectedEmpCode, selectedChemistCode, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("", "");
                // OK on the success dialog closes it and leaves the screen through onBackPressed.
                new AlertDialog.Builder(ChemistProfileActivity.this)
                        .setMessage("Success")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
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
     * position is 0-based and must be below imageDetailsList size. Deletion requires a
     * non-null name and type, and a type not containing ".jpg".
     */
    public void handleImageViews(ImageView imageView, ImageView ivDeleteImage, ImageView ivAddImage, int position) {

        if (imageDetailsList.get(position).getcDocImage() != null && imageDetailsList.get(position).getnImageType() != null && !imageDetailsList.get(position).getnImageType().contains(".jpg")) {
            // Deletion needs more than one image in the list, so the last one cannot be removed
            // and must be replaced instead.
            if (imageDetailsList.size() > 1) {
                deleteDoctorImage(imageView, ivDeleteImage, ivAddImage, imageDetailsList.get(position).getnImageType(), imageDetailsList.get(position).getcDocImage());
            } else {
                showAlertDialog("It cannot be deleted, Please replace it with Other Image");

            }

        }


    }

    private void checkCamPermission(int imageViewPosition) {

        // Camera and both storage permissions are asked for together. Only when all are granted
        // does the category panel open for the given slot.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        if (report.areAllPermissionsGranted()) {
                            showHideFilterScreen(true, imageViewPosition);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Enable the Camera permission", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The rationale is not shown; the request goes on at once.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public void showHideFilterScreen(boolean status, int imageViewPosition) {
        // Highlights are cleared and the slot is recorded whether the panel is being shown or
        // hidden.
        clearAllBtn();
        this.imageViewPosition = imageViewPosition;
        if (status) {
            binding.filterlayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.filterlayout.getRoot().setVisibility(View.GONE);
        }
    }


    private void startCamera() {
        try {
            // A failure to start the picker is only logged, and no slot changes.
            openCamera();
        } catch (Exception e) {
            e.printStackTrace();
            logit("camera", e.toString());
        }
    }

    /**
     * Opens the picker in mode 0 with a 1:1 crop and a 1000x1000 limit. RESULT_LOAD_IMAGE1 is the request
     * code that onActivityResult handles.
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

        startActivityForResult(intent, RESULT_LOAD_IMAGE1);

    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is handled; a cancelled one leaves every slot as it was.
        if (requestCode == RESULT_LOAD_IMAGE1 && resultCode == RESULT_OK) {
            try {
                // The picker returns the image Uri in the "path" extra, and the full bitmap is
                // read back through the content resolver.
                Uri uri = data.getParcelableExtra("path");
                Bitmap newBm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                String encoded64ImageStringFromBitmap = getEncoded64ImageStringFromBitmap(newBm);
                clearBtnSelection();
                // The slot only decides which icons change. The upload name is code, "_", tag and
                // ".jpg" for every slot, for example code "C12" with tag "2" gives "C12_2.jpg".
                switch (imageViewPosition) {

                    case 1:
                        imageAdded1 = true;
                        binding.ivAdd1.setVisibility(View.GONE);
                        binding.ivDelete1.setVisibility(View.VISIBLE);
                        saveImageWithTag(encoded64ImageStringFromBitmap, imageTag, chemistDetails.getCode() + "_" + imageTag + ".jpg");

                        break;
                    case 2:
                        imageAdded2 = true;
                        binding.ivAdd2.setVisibility(View.GONE);
                        binding.ivDelete2.setVisibility(View.VISIBLE);
                        saveImageWithTag(encoded64ImageStringFromBitmap, imageTag, chemistDetails.getCode() + "_" + imageTag + ".jpg");

                        break;
                    case 3:
                        imageAdded3 = true;
                        binding.ivAdd3.setVisibility(View.GONE);
                        binding.ivDelete3.setVisibility(View.VISIBLE);
                        saveImageWithTag(encoded64ImageStringFromBitmap, imageTag, chemistDetails.getCode() + "_" + imageTag + ".jpg");

                        break;
                    case 4:
                        imageAdded4 = true;
                        binding.ivAdd4.setVisibility(View.GONE);
                        binding.ivDelete4.setVisibility(View.VISIBLE);
                        saveImageWithTag(encoded64ImageStringFromBitmap, imageTag, chemistDetails.getCode() + "_" + imageTag + ".jpg");

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The image is stored as JPEG at quality 30. Base64.DEFAULT wraps the output with line
        // breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        byte[] byteFormat = stream.toByteArray();
        String imgString = Base64.encodeToString(byteFormat, Base64.DEFAULT);
        return imgString;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Storing the map lets the last-location listener in onCreate add its marker if the
        // location arrives later.
        googleMap = map;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // From Android M on, the my-location layer and the GoogleApiClient need fine location at
        // run time; below M they are set up without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                googleMap.setMyLocationEnabled(true);
            }
        } else {
            buildGoogleApiClient();
            googleMap.setMyLocationEnabled(true);
        }

        // This covers the case where the last location arrived before the map did.
        if (latLng != null) {
            googleMap.addMarker(new MarkerOptions().position(latLng));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));

        }
        googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                //Marker position when being dragged
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                //updated position
                Log.e("", "");
            }

            @Override
            public void onMarkerDragStart(Marker marker) {

            }
        });


    }

    protected synchronized void buildGoogleApiClient() {
        // Connecting leads to onConnected, which starts the map's own location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates come every second at balanced power. Their results go to onLocationChanged,
        // whose body is empty, and the callback is kept so onDestroy can remove it.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(mLocationRequest, mMapLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    onLocationChanged(locationResult.getLastLocation());
                }
            }, Looper.myLooper());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onPause() {
        // stopTrackingLocation removes the updates and clears the flag. Setting it back to true
        // lets onResume restart tracking and onSaveInstanceState save it as on.
        if (mTrackingLocation) {
            stopTrackingLocation();
            mTrackingLocation = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // This restarts the tracking that onPause paused.
        if (mTrackingLocation) {
            startTrackingLocation();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both map-side location sources are released here; tracking updates are released by
        // onPause.
        if (mMapLocationCallback != null) {
            fusedLocationClient.removeLocationUpdates(mMapLocationCallback);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Clears the flag and removes the updates that startTrackingLocation requested.
     */
    private void stopTrackingLocation() {
        if (mTrackingLocation) {
            mTrackingLocation = false;
            fusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    public void onTaskCompleted(String result) {
        // Results that arrive after tracking was turned off are ignored.
        if (mTrackingLocation) {
            try {
                // Update the UI
                Log.e("TAG Place", result);
                // Splits on commas and joins each pair with ", ", e.g. "A,B,C,D,E" gives
                // address1 "A, B", address2 "C, D" and pin "E". Fewer than four parts throws and
                // is caught below, leaving the fields as they were.
                List<String> items = Arrays.asList(result.split("\\,"));
                String add1 = items.get(0) + ", " + items.get(1);
                String add2 = items.get(2) + ", " + items.get(3);
                binding.etAddress1.setText(add1);
                binding.etAddress2.setText(add2);
                // The pin is taken from the last comma-separated part, exactly as split returned
                // it.
                binding.etZipCode.setText(items.get(items.size() - 1));

                // This re-enables the first address line that onCreate disabled when it was empty.
                if (!binding.etAddress1.getText().toString().isEmpty()) {
                    binding.etAddress1.setEnabled(true);
                }

                System.out.println("TAG Place " + items);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG Place", e.toString());

            }

        }
    }

    /**
     * These LocationListener methods are required by the interface and have empty bodies.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

}
