/*
 * Sends requests to a SOAP web service for login, doctor and chemist lists, record updates and
 * image uploads, and passes the parsed reply to a listener on the UI thread. Each public method
 * packs its arguments into one Data string, with fields joined by "|", and picks an operation by
 * index number. callApi or callImageSavingApi then checks the network, shows a progress dialog and
 * runs the call on a new thread. getResponse or getImageSavingResponse builds and posts the
 * envelope, and getDataArray pulls the "data" array from the JSON reply. The dialog is closed
 * whether the call succeeds or fails.
 */
package in.caldevex.alkemdoctor.api;

import android.util.Log;

import in.caldevex.alkemdoctor.model.ChemistDetails;
import in.caldevex.alkemdoctor.model.DoctorDetails;
import in.caldevex.alkemdoctor.util.BaseActivity;
import in.caldevex.alkemdoctor.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ApiHelper {
    /**
     * Both operations share the one namespace. GetAlkemServiceData serves every index except 115,
     * which the two image-saving methods send to SetAlkemDoctorImageSaving instead.
     */
    private static final String SOAP_ACTION = "http://tempuri.org/GetAlkemServiceData";
    private static final String OPERATION_NAME = "GetAlkemServiceData";
    private static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";

    private static final String IMAGE_SAVING_SOAP_ACTION = "http://tempuri.org/SetAlkemDoctorImageSaving";
    private static final String IMAGE_SAVING_OPERATION_NAME = "SetAlkemDoctorImageSaving";

    private static final String SOAP_ADDRESS = "https://services.example/AndroidServices.asmx";

    /**
     * The service address: the system property "alkem.soap.address" when set, else SOAP_ADDRESS.
     */
    private static String soapAddress() {
        return System.getProperty("alkem.soap.address", SOAP_ADDRESS);
    }

    /**
     * Index 100 sends the credentials as "username|password", with empty FsCode and EmpCode. For
     * this index callApi masks Data in its log and getResponse skips logging the request.
     */
    public static void login(BaseActivity baseActivity, String username, String password, ApiResponseListener apiResponseListener){
        callApi (baseActivity,"","",100, username + "|" + password, apiResponseListener);
    }

    public static void loginHitCountDetails(BaseActivity baseActivity, String fsCode, String empCode, String deviceId, String appVersion, String userName, ApiResponseListener apiResponseListener){
        // Index 117 sends Data as "userName|deviceId|appVersion", together with the caller's FS
        // and employee codes.
        callApi (baseActivity, fsCode, empCode,117, userName + "|" + deviceId + "|" + appVersion, apiResponseListener);
    }

    public static void getDesignations(BaseActivity baseActivity, String fsCode, String empCode, ApiResponseListener apiResponseListener){
        callApi (baseActivity,fsCode,empCode,110,"",apiResponseListener);
    }

    public static void getDoctorImages(BaseActivity baseActivity, String fsCode, String empCode, String doctorCode , ApiResponseListener apiResponseListener){
        callApi (baseActivity,fsCode,empCode,113,doctorCode,apiResponseListener);
    }

    public static void deleteDoctorImage(BaseActivity baseActivity, String fsCode, String empCode, String fileCode , ApiResponseListener apiResponseListener){
        callApi (baseActivity,fsCode,empCode,114, fileCode  ,apiResponseListener);
    }

    public static void getQualification(BaseActivity baseActivity, String fsCode, String empCode,
            String searchText , ApiResponseListener apiResponseListener){
        callApi (baseActivity,fsCode,empCode,116, searchText ,apiResponseListener);
    }

    public static void getChildFs(BaseActivity baseActivity, String fsCode, String empCode, String designationType, ApiResponseListener apiResponseListener){
        callApi (baseActivity,fsCode,empCode,111,designationType,apiResponseListener);
    }

    public static void getSubAreas(BaseActivity baseActivity, String fsCode, String empCode, ApiResponseListener apiResponseListener){
        callApi (baseActivity,fsCode,empCode,112,"",apiResponseListener);
    }

    /**
     * getDocList and getChemList send the same area code and differ only in index: 108 for
     * doctors, 208 for chemists.
     */
    public static void getDocList(BaseActivity baseActivity, String fsCode, String empCode, String areaCode, ApiResponseListener apiResponseListener){
        callApi (baseActivity,fsCode,empCode,108,areaCode,apiResponseListener);
    }
    public static void getChemList(BaseActivity baseActivity, String fsCode, String empCode, String areaCode, ApiResponseListener apiResponseListener){
        callApi (baseActivity,fsCode,empCode,208,areaCode,apiResponseListener);
    }

    public static void updateDoc(BaseActivity baseActivity, String fsCode, String empCode, DoctorDetails doctor, String mciNo, String address1, String address2, String mobileNumber, String qualification, String pinCode, String emailId, ApiResponseListener apiResponseListener){
        // Data holds ten fields in this fixed order, beginning with the doctor's code, latitude
        // and longitude. A null argument is concatenated as the text "null", and a value that
        // contains "|" adds an extra separator.
        callApi(baseActivity, fsCode, empCode, 109, doctor.getCode()+"|"+doctor.getLat()+"|"+doctor.getLon()+"|"+mciNo+"|"+address1+"|"+address2+"|"+mobileNumber+"|"+qualification+"|"+pinCode+"|"+emailId, apiResponseListener);
    }

    public static void updateChem(BaseActivity baseActivity, String fsCode, String empCode, ChemistDetails chemistDetails, String ownerName, String emailId, String mobileNumber, String dlNumber, String address1, String address2, String pinCode, ApiResponseListener apiResponseListener){
        // The chemist record uses its own order: code, latitude, longitude, owner name, email,
        // mobile, DL number, both address lines, then pin code.
        callApi(baseActivity, fsCode, empCode, 209, chemistDetails.getCode()+"|"+chemistDetails.getLat()+"|"+chemistDetails.getLon()+"|"+ownerName+"|"+emailId+"|"+mobileNumber+"|"+dlNumber+"|"+address1+"|"+address2+"|"+pinCode, apiResponseListener);
    }

    public static void updateDocDetails(BaseActivity baseActivity, String fsCode, String empCode, String selectedFsCode, String selectedEmpCode, String code, ApiResponseListener apiResponseListener){
        // fsCode and empCode identify the caller, while the selected FS and employee codes and the
        // code travel inside Data for index 118.
        callApi(baseActivity, fsCode, empCode, 118, selectedFsCode + "|" + selectedEmpCode + "|" + code, apiResponseListener);
    }

    public static void imageSaving(BaseActivity baseActivity, String fsCode, String empCode, DoctorDetails doctor, String category, String base64Image, String filename, ApiResponseListener apiResponseListener){
        // The doctor code and category share Data as "code|category". The image and file name go
        // in their own parameters.
        callImageSavingApi(baseActivity, fsCode, empCode,115, doctor.getCode()+"|"+category, base64Image, filename, apiResponseListener);
    }

    public static void imageSavingChem(BaseActivity baseActivity, String fsCode, String empCode, ChemistDetails chemistDetails, String category, String base64Image, String filename, ApiResponseListener apiResponseListener){
        // Same request as imageSaving, also with index 115, but the chemist's code goes before the
        // category in Data.
        callImageSavingApi(baseActivity, fsCode, empCode,115, chemistDetails.getCode()+"|"+category, base64Image, filename, apiResponseListener);
    }


    public static void doctorImageDetailsSaving(BaseActivity baseActivity, String fsCode, String empCode, String selectedFsCode, String selectedEmpCode, String code, String imageName, ApiResponseListener apiResponseListener){
        // Index 119 sends the same three fields as updateDocDetails, with the image name added as
        // a fourth.
        callApi(baseActivity, fsCode, empCode, 119, selectedFsCode+"|"+selectedEmpCode+"|"+code+"|"+imageName, apiResponseListener);
    }

    private static void callApi(BaseActivity baseActivity, String fsCode, String empCode, int indexNo, String data, ApiResponseListener apiResponseListener){
        // When this check fails the method returns at once: no dialog is shown and the listener is
        // never called.
        if(!baseActivity.isNetworkAvailable()){
            return;
        }

        baseActivity.showProgressDialog(true);

        new Thread(){
            @Override
            public void run() {
                try {
                    // Waits half a second before the request goes out.
                    Thread.sleep(500);
                    String response = ApiHelper.getResponse(fsCode, empCode, indexNo,data);
                    Log.d("Arunfs", fsCode);
                    Log.d("ArunEmcode", empCode);
                    Log.d("Arunindx", String.valueOf(indexNo));
                    // login data carries the password
                    Log.d("ArunData", indexNo == 100 ? "***" : data);
                    Log.d("ArunRes",response);
                    JSONArray dataArray = ApiHelper.getDataArray(response);
                    // The listener runs on the UI thread, and only after the progress dialog is
                    // hidden.
                    baseActivity.runOnUiThread(() -> {
                        baseActivity.showProgressDialog(false);
                        apiResponseListener.onResponse(dataArray);
                    });
                } catch (Exception e) {
                    baseActivity.runOnUiThread(() -> {
                        baseActivity.showProgressDialog(false);
                        baseActivity.showAlertDialog("Operation Failed\n"+e.getLocalizedMessage());
                    });
                }
            }
        }.start();
    }

    /**
     * Works the same way as callApi, minus the debug logging, and also sends the image and file
     * name.
     */
    private static void callImageSavingApi(BaseActivity baseActivity, String fsCode, String empCode, int indexNo, String data, String base64Image, String filename, ApiResponseListener apiResponseListener){
        if(!baseActivity.isNetworkAvailable()){
            return;
        }

        baseActivity.showProgressDialog(true);

        new Thread(){
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    String response = ApiHelper.getImageSavingResponse(fsCode, empCode, indexNo,data, base64Image, filename);
                    JSONArray dataArray = ApiHelper.getDataArray(response);
                    baseActivity.runOnUiThread(() -> {
                        baseActivity.showProgressDialog(false);
                        apiResponseListener.onResponse(dataArray);
                    });
                } catch (Exception e) {
                    baseActivity.runOnUiThread(() -> {
                        baseActivity.showProgressDialog(false);
                        baseActivity.showAlertDialog("Operation Failed\n"+e.getLocalizedMessage());
                    });
                }
            }
        }.start();
    }

    /**
     * The reply must be a JSON object whose "data" member is an array, for example {"data":[...]}.
     * Anything else throws a JSONException, which the caller's catch turns into an alert.
     */
    private static JSONArray getDataArray(String str) throws JSONException {
        JSONObject object = new JSONObject(str);
        return object.getJSONArray("data");
    }

    private static String getResponse(String fsCode, String empCode, int indexNo, String data) throws Exception {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        // Every request carries the same fixed companyID along with the caller's codes.
        request.addProperty(getPropertyInfo("companyID", "00000I000Z00"));
        request.addProperty(getPropertyInfo("FsCode", fsCode));
        request.addProperty(getPropertyInfo("EmpCode", empCode));
        // The index is sent as text, so 108 becomes "108".
        request.addProperty(getPropertyInfo("IndexNo", indexNo+""));
        request.addProperty(getPropertyInfo("Data", data));
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // With dotNet set, ksoap2 writes the parameters qualified by the operation's namespace,
        // the form ASP.NET services read.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // the login request holds the password
        if (indexNo != 100) {
            Log.e("request", request + "--");
        }
        HttpTransportSE httpTransport = new HttpTransportSE(soapAddress());
        httpTransport.call(SOAP_ACTION, envelope);
        // The result value's text is the JSON string that getDataArray parses.
        Object response = envelope.getResponse();
        Logger.logite("ApiCaller.getResponse", "response:"+response.toString());
        return response.toString();
    }

    private static String getImageSavingResponse(String fsCode, String empCode, int indexNo, String data, String base64Image, String filename) throws Exception {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, IMAGE_SAVING_OPERATION_NAME);

        request.addProperty(getPropertyInfo("companyID", "00000I000Z00"));
        request.addProperty(getPropertyInfo("FsCode", fsCode));
        request.addProperty(getPropertyInfo("EmpCode", empCode));
        request.addProperty(getPropertyInfo("IndexNo", indexNo+""));
        request.addProperty(getPropertyInfo("Data", data));
        // The image travels as base64 text in "convertedFile", next to the same five fields that
        // getResponse sends.
        request.addProperty(getPropertyInfo("convertedFile", base64Image));
        request.addProperty(getPropertyInfo("filename", filename));
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(soapAddress());
        httpTransport.call(IMAGE_SAVING_SOAP_ACTION, envelope);
        Object response = envelope.getResponse();
        Logger.logite("ApiCaller.getResponse", "response:"+response.toString());
        return response.toString();
    }

    /**
     * Every parameter, including the index, is declared as a String.
     */
    private static PropertyInfo getPropertyInfo(String name, String value) {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName(name);
        propertyInfo.setValue(value);
        propertyInfo.setType(String.class);
        return propertyInfo;
    }
}
