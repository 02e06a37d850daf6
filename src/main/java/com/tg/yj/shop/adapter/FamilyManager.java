package com.tg.yj.shop.adapter;

import android.os.AsyncTask;

import com.tg.yj.shop.utils.FfmpegJni;

/**
 * Singleton that runs each native request on an AsyncTask and reports the native result code to a
 * PDialogListener on the UI thread.
 */
public class FamilyManager
{
    public static final int TCS_MODULE = 2;
    public static final int LOGIN_MODULE = 3;
    public static final int PLAY_MODULE = 4;
    public static final int RENAME_MODULE = 5;
    public static final int SWITCHCAM_MODULE = 6;
    public static final int FEEDBACK_MODULE = 7;
    public static final int USERREG_MODULE = 8;
    public static final int IPC_WIFI_MODULE = 9;
    public static final int IPC_CHECK_MODULE = 10;
    public static final int IPC_BINDCAM_MODULE = 11;
    public static final int REFRESH_IPC_MODULE = 12;
    private static FamilyManager instance=null;
    /**
     * Lazy init with no locking; it is only safe to call from one thread, otherwise two instances
     * can be created.
     */
    public static FamilyManager getFamilyManager(){
        if(instance==null){

            instance= new FamilyManager();
        }
        return  instance;
    }

    public void getIPCTcsReq(GetIPCTcsRequest request,PDialogListener listener){
        new RequestTask(TCS_MODULE,request, listener).execute();
    }

    public void userRegisetrReq(UserRegisterRequest request,PDialogListener listener){
        new RequestTask(USERREG_MODULE,request, listener).execute();
    }

    public void checkDevIDReq(CheckDevidRequest request,PDialogListener listener){
        new RequestTask(IPC_CHECK_MODULE,request, listener).execute();
    }

    public void personClientLoginReq(PersonClientLoginRequest request,PDialogListener listener){
        new RequestTask(LOGIN_MODULE,request, listener).execute();
    }

    public void playVideoStream(InitStreamRequest request,PDialogListener listener){
        new RequestTask(PLAY_MODULE,request, listener).execute();
    }

    public void renameCamName(renameCamNameRequest request,PDialogListener listener){
        new RequestTask(RENAME_MODULE,request, listener).execute();
    }

    public void sendSwichCam(SwitchCamRequest request,PDialogListener listener){
        new RequestTask(SWITCHCAM_MODULE,request, listener).execute();
    }

    public void sendFeedBack(FeedBackRequest request,PDialogListener listener){
        new RequestTask(FEEDBACK_MODULE,request, listener).execute();
    }

    public void sendWifiInfoToIPC(WifiInfoRequest request,PDialogListener listener){
        new RequestTask(IPC_WIFI_MODULE,request, listener).execute();
    }

    public void bindCamIPCReq(BindCamRequest request,PDialogListener listener){
        new RequestTask(IPC_BINDCAM_MODULE,request, listener).execute();
    }

    public void refreshIPCListReq(RefreshIPClISTRequest request,PDialogListener listener){
        new RequestTask(REFRESH_IPC_MODULE,request, listener).execute();
    }

    /**
     * Uses the literal module 1, which has no named constant; it must stay equal to the case 1
     * label in doInBackground.
     */
    public void getIdentifyCodeReq(GetIdentifyCodeRequest request,PDialogListener listener){
        new RequestTask(1,request, listener).execute();
    }

    /**
     * Inner (non-static) class; it holds the outer FamilyManager for its lifetime.
     */
    private class RequestTask extends AsyncTask<Void, Void, Void> {
        private int moduleType;
        private BaseRequest request;
        private PDialogListener listener;
        /**
         * Each task keeps its own result, so its onPostExecute reports its own request's code.
         */
        private int resultCode= 0;
        /**
         * The request's runtime class must match the type, because doInBackground casts by
         * moduleType; a mismatch throws ClassCastException on the background thread.
         */
        public RequestTask(int type,BaseRequest request,PDialogListener listener){
            moduleType=type;
            this.request=request;
            this.listener=listener;

        }

        @Override
        protected Void doInBackground(Void... paramses) {
            // A moduleType with no case leaves resultCode at 0.
            switch (moduleType){
                case 1:
                    GetIdentifyCodeRequest dataObject2 =( GetIdentifyCodeRequest) request;
                    // Host and port are fixed here, not taken from the request; only the phone
                    // number and email come from it.
                    resultCode=FfmpegJni.getffmpegJni().sendidentifyCode("192.168.1.176", 21858, dataObject2.getPhoneNum(), dataObject2.getEmail());
                    break;

                case TCS_MODULE:
                    GetIPCTcsRequest dataObject = (GetIPCTcsRequest)request;
                    // The 3 passed between the password and the version is a fixed argument, not a
                    // field of the request.
                    resultCode=FfmpegJni.getffmpegJni().getIPCTcsReq(
                            dataObject.getIpAddr(),dataObject.getIsHostName(),dataObject.getPort(),
                            dataObject.getUserName(),dataObject.getPassWord(), 3,dataObject.getVersion());

                    break;
                case LOGIN_MODULE:
                    PersonClientLoginRequest dataObject3=(PersonClientLoginRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().personClientLoginReq(dataObject3.getNodetype(),dataObject3.getAccountType(),dataObject3.getNodeid());
                    break;
                case PLAY_MODULE:
                    InitStreamRequest requestDate4=(InitStreamRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().InitStream(requestDate4.getWhatStream(), requestDate4.getIsNeedSmooth(), requestDate4.getUserName(), requestDate4.getNid(), requestDate4.getCid(), requestDate4.getType(), requestDate4.getStarttime(), requestDate4.getEndtime());
                    break;
                case RENAME_MODULE:
                    renameCamNameRequest requestData5=(renameCamNameRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().clientReNameCamReq(requestData5.getUserName(),requestData5.getNid(),requestData5.getCid(),requestData5.getCamname());
                    break;
                case SWITCHCAM_MODULE:
                    SwitchCamRequest requestData6 =(SwitchCamRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().sendSwitchcamReq(requestData6.getUserid(), requestData6.getTurnoff(), requestData6.getNodeid());
                    break;

                case FEEDBACK_MODULE:
                    FeedBackRequest requestData7 =(FeedBackRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().sendFeedbackReq(requestData7.getUserid(),requestData7.getTime(),requestData7.getSoftversion(),requestData7.getBacktype(),requestData7.getContent());
                    break;
                case USERREG_MODULE:
                    UserRegisterRequest requestData8 =(UserRegisterRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().userRegisterReq(requestData8.getNickname(),requestData8.getPwd(),requestData8.getPhone(),requestData8.getEmail(),requestData8.getLoginnum());
                    break;
                case IPC_WIFI_MODULE:
                    WifiInfoRequest requestData9 =(WifiInfoRequest)request;
                    resultCode= FfmpegJni.getffmpegJni().ipcIdentifyWifiinfoReq(requestData9.getIpaddr(),requestData9.getPort(),requestData9.getSSID(),requestData9.getPWD());

                    break;
                case IPC_CHECK_MODULE:
                    CheckDevidRequest requestData10 =(CheckDevidRequest)request;
                    resultCode= FfmpegJni.getffmpegJni().IPCIdentifyCheckDevidReq(requestData10.getDevid(),requestData10.getCheckFrom());
                    break;
                case IPC_BINDCAM_MODULE:
                    BindCamRequest requestData11 =(BindCamRequest)request;
                    resultCode= FfmpegJni.getffmpegJni().ipcBindCamReq(requestData11.getDevid(),requestData11.getUserid(),requestData11.getCamname());
                    break;
                case REFRESH_IPC_MODULE:
                    RefreshIPClISTRequest requestData12=(RefreshIPClISTRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().refreshIPCListReq(requestData12.getUserid());
                    break;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if(listener!=null){
                listener.onPostExecute(resultCode);
            }
        }
    }

}
