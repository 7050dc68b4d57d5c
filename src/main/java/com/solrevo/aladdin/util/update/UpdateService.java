/*
 * Receives the version endpoint's response from the library, parses the JSON into
 * CheckVersionBean, and uses the "checkVersion" preference to decide what to show. Mode 0 prompts
 * only when the server version differs from the installed version name. Mode 1 stays silent. Mode
 * 2 prompts on a difference; when the versions match, it shows a toast and then drops back to 0.
 */
package com.solrevo.aladdin.util.update;

import android.content.Intent;
import android.os.IBinder;

import com.allenliu.versionchecklib.core.AVersionService;
import com.google.gson.Gson;
import com.solrevo.aladdin.bean.common.CheckVersionBean;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.AppContext;
import com.solrevo.aladdin.util.PreferenceHelper;

public class UpdateService extends AVersionService {

    public UpdateService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onResponses(AVersionService service, String response) {
        // If Gson returns null, the check below ends the response without showing any dialog.
        CheckVersionBean bean = new Gson().fromJson(response, CheckVersionBean.class);

        if (bean != null) {

            handleCheckResult(bean, service);

        }
    }

    private void handleCheckResult(CheckVersionBean bean, AVersionService service) {
        // init runs on every response, so the reads and writes below always use the "userdata"
        // store.
        PreferenceHelper.init("userdata", AppContext.getContext());
        switch (PreferenceHelper.getInt("checkVersion", 0)) {
            case 0:
                // This is plain string equality, so any difference, for example server "1.2"
                // against installed "1.3", still shows the dialog.
                if (!bean.getVersion().equals(AppUtils.getVersionName(AppContext.getContext()))) {
                    service.showVersionDialog(bean.getUrl_download(), "检测到新版本", bean.getDescription());
                }
                break;
            case 1:
                break;
            case 2:
                //无新版本时提示已是最新版本
                if (!bean.getVersion().equals(AppUtils.getVersionName(AppContext.getContext()))) {
                    service.showVersionDialog(bean.getUrl_download(), "检测到新版本", bean.getDescription());
                } else {
                    AppUtils.showToast(AppContext.getContext(), "当前已是最新版本");
                    // Resetting to 0 means later checks stay quiet when the versions match,
                    // instead of repeating the toast.
                    PreferenceHelper.put("checkVersion", 0);
                }
                break;
            default:
                break;
        }

    }
}
