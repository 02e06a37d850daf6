/*
 * Runs each kind of account, camera and stream request off the calling thread and hands one
 * integer result back. A caller gets the shared manager, builds a request object and calls the
 * matching method with an optional listener. That method wraps the request and a module number in
 * a fresh RequestTask and starts it. In the background, the task casts the request to the type its
 * module expects and passes its fields to one FfmpegJni call, keeping the returned code. When it
 * finishes, AsyncTask runs onPostExecute on the main thread, which gives that code to the
 * listener.
 */
package com.tg.yj.shop.adapter;

import android.os.AsyncTask;

import com.tg.yj.shop.ipc.IPCConstants;
import com.tg.yj.shop.utils.FfmpegJni;

public class FamilyManager
{
    /**
     * Module numbers pick the branch in RequestTask.doInBackground. They must stay distinct from
     * each other and from the literal 1 used for identify codes, because a switch cannot hold two
     * equal case labels.
     */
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
     * Returns the one shared manager and creates it on first use. The manager has no instance
     * fields, so every request goes through the same object without sharing any per-call state.
     */
    public static FamilyManager getFamilyManager(){
        if(instance==null){

            instance= new FamilyManager();
        }
        return  instance;
    }

    /**
     * Each request method makes a new task per call, since an AsyncTask instance can be executed
     * only once. The method returns at once; the result arrives later through
     * listener.onPostExecute, or is discarded if listener is null.
     */
    public void getIPCTcsReq(GetIPCTcsRequest request,PDialogListener listener){
        new RequestTask(TCS_MODULE,request, listener).execute();
    }

    public void userRegisterReq(UserRegisterRequest request,PDialogListener listener){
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

    public void renameCamName(RenameCamNameRequest request,PDialogListener listener){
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

    /**
     * Example: refreshIPCListReq(r, l) builds RequestTask(12, r, l). doInBackground takes the
     * REFRESH_IPC_MODULE case and calls refreshIPCListReq(r.getUserid()), and l.onPostExecute
     * receives whatever int that call returns.
     */
    public void refreshIPCListReq(RefreshIPCListRequest request,PDialogListener listener){
        new RequestTask(REFRESH_IPC_MODULE,request, listener).execute();
    }

    public void getIdentifyCodeReq(GetIdentifyCodeRequest request,PDialogListener listener){
        // Uses the bare number 1 rather than a named constant; case 1 in doInBackground routes it
        // to sendidentifyCode.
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
         * The request's runtime class must match what this module's case casts it to, or
         * doInBackground throws ClassCastException. The public methods keep this pairing through
         * their parameter types.
         */
        public RequestTask(int type,BaseRequest request,PDialogListener listener){
            moduleType=type;
            this.request=request;
            this.listener=listener;

        }

        @Override
        protected Void doInBackground(Void... params) {
            // A moduleType with no case leaves resultCode at 0.
            switch (moduleType){
                case 1:
                    GetIdentifyCodeRequest codeRequest =( GetIdentifyCodeRequest) request;
                    // The server address and port come from IPCConstants, not from the request;
                    // only the phone number and email are read from it.
                    resultCode=FfmpegJni.getffmpegJni().sendidentifyCode(IPCConstants.IPC_SERVICE_IP, IPCConstants.IPC_SERVICE_PORT, codeRequest.getPhoneNum(), codeRequest.getEmail());
                    break;

                case TCS_MODULE:
                    GetIPCTcsRequest tcsRequest = (GetIPCTcsRequest)request;
                    // Arguments follow this call's parameter order, not the request's field order:
                    // address, host-name flag, port, user name, password, a fixed 3, then version.
                    resultCode=FfmpegJni.getffmpegJni().getIPCTcsReq(
                            tcsRequest.getIpAddr(),tcsRequest.getIsHostName(),tcsRequest.getPort(),
                            tcsRequest.getUserName(),tcsRequest.getPassWord(), 3,tcsRequest.getVersion());

                    break;
                case LOGIN_MODULE:
                    PersonClientLoginRequest loginRequest=(PersonClientLoginRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().personClientLoginReq(loginRequest.getNodetype(),loginRequest.getAccountType(),loginRequest.getNodeid());
                    break;
                case PLAY_MODULE:
                    InitStreamRequest streamRequest=(InitStreamRequest)request;
                    // All eight request fields are passed in the order InitStreamRequest declares
                    // them.
                    resultCode=FfmpegJni.getffmpegJni().InitStream(streamRequest.getWhatStream(), streamRequest.getIsNeedSmooth(), streamRequest.getUserName(), streamRequest.getNid(), streamRequest.getCid(), streamRequest.getType(), streamRequest.getStarttime(), streamRequest.getEndtime());
                    break;
                case RENAME_MODULE:
                    RenameCamNameRequest renameRequest=(RenameCamNameRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().clientReNameCamReq(renameRequest.getUserName(),renameRequest.getNid(),renameRequest.getCid(),renameRequest.getCamname());
                    break;
                case SWITCHCAM_MODULE:
                    SwitchCamRequest switchRequest =(SwitchCamRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().sendSwitchcamReq(switchRequest.getUserid(), switchRequest.getTurnoff(), switchRequest.getNodeid());
                    break;

                case FEEDBACK_MODULE:
                    FeedBackRequest feedBackRequest =(FeedBackRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().sendFeedbackReq(feedBackRequest.getUserid(),feedBackRequest.getTime(),feedBackRequest.getSoftversion(),feedBackRequest.getBacktype(),feedBackRequest.getContent());
                    break;
                case USERREG_MODULE:
                    UserRegisterRequest registerRequest =(UserRegisterRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().userRegisterReq(registerRequest.getNickname(),registerRequest.getPwd(),registerRequest.getPhone(),registerRequest.getEmail(),registerRequest.getLoginnum());
                    break;
                case IPC_WIFI_MODULE:
                    WifiInfoRequest wifiRequest =(WifiInfoRequest)request;
                    resultCode= FfmpegJni.getffmpegJni().ipcIdentifyWifiinfoReq(wifiRequest.getIpaddr(),wifiRequest.getPort(),wifiRequest.getSSID(),wifiRequest.getPWD());

                    break;
                case IPC_CHECK_MODULE:
                    CheckDevidRequest checkRequest =(CheckDevidRequest)request;
                    resultCode= FfmpegJni.getffmpegJni().IPCIdentifyCheckDevidReq(checkRequest.getDevid(),checkRequest.getCheckFrom());
                    break;
                case IPC_BINDCAM_MODULE:
                    BindCamRequest bindRequest =(BindCamRequest)request;
                    resultCode= FfmpegJni.getffmpegJni().ipcBindCamReq(bindRequest.getDevid(),bindRequest.getUserid(),bindRequest.getCamname());
                    break;
                case REFRESH_IPC_MODULE:
                    RefreshIPCListRequest refreshRequest=(RefreshIPCListRequest)request;
                    resultCode=FfmpegJni.getffmpegJni().refreshIPCListReq(refreshRequest.getUserid());
                    break;
            }
            // The task's result type is Void, so the outcome travels in resultCode instead.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground returns.
            super.onPostExecute(result);
            if(listener!=null){
                listener.onPostExecute(resultCode);
            }
        }
    }

}
