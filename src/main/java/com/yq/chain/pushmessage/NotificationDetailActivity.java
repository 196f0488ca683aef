/*
 * Shows one pushed notice, fetched by the id passed in the launching intent. initView reads that
 * id into msgId and wires three views to adapters: recipients in a 3-column grid, images in a
 * 3-column grid and attachments in a vertical list. Each adapter holds the same list instance the
 * activity owns. loadData's GET response reaches refrushUi, which fills the text views and
 * replaces those lists' contents, so it depends on the adapters that initView builds. Tapping an
 * image opens ImagePagerActivity at that index. Tapping a file opens a matching local copy under
 * Constants.BASE_FILE_PATH, or downloads it behind a progress dialog.
 */
package com.yq.chain.pushmessage;

import com.yq.chain.BuildConfig;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.NotificationDeatilBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.callback.UpDataCallback;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.Md5Util;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.OpenFileUtil;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class NotificationDetailActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_bt)
    TextView tv_bt;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerview_jsr)
    RecyclerView recyclerview_jsr;
    @BindView(R.id.recyclerview_pic)
    RecyclerView recyclerview_pic;
    @BindView(R.id.recyclerview_fj)
    RecyclerView recyclerview_fj;

    /**
     * Null until the first download; notifyDownload creates it and the download callbacks update
     * or dismiss it, which is why they check for null first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_noti_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("通知公告");
        setImmersionBar();
        // If the extra is absent this is null, and loadData's string concatenation then sends the
        // text "null" as the id.
        msgId = getIntent().getStringExtra("intent_id");

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview_jsr.setLayoutManager(layoutManager2);
        recyclerview_jsr.setHasFixedSize(true);
        recyclerview_jsr.setNestedScrollingEnabled(false);
        // 1dp gaps for the compact name cells; the image grid below uses 10dp.
        recyclerview_jsr.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 1f), false));

        // The adapter is handed jsrDatas itself, so refrushUi can clear and refill that list in
        // place and the adapter sees the new rows.
        jsrAdapter = new NotificationDetailJsrAdapter(this, jsrDatas);
        recyclerview_jsr.setAdapter(jsrAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview_pic.setLayoutManager(layoutManager);
        recyclerview_pic.setHasFixedSize(true);
        recyclerview_pic.setNestedScrollingEnabled(false);
        recyclerview_pic.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10f), false));

        photoAdapter = new NotificationDetailImgAdapter(this, photoDatas, new RecyclerviewOnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                // Paths are collected at tap time from the current photoDatas, so the pager
                // receives every image and position indexes the same order.
                List<String> datas = new ArrayList<>();
                for (NotificationDeatilBean.NotImgBean bean : photoDatas) {

                    datas.add(bean.getFilePath());

                }

                Bundle bundle = new Bundle();

                // The cast holds because datas was built as an ArrayList just above.
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) datas);
                bundle.putInt("intent_id", position);
                startAct(ImagePagerActivity.class, bundle);

            }
        });
        recyclerview_pic.setAdapter(photoAdapter);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_fj.setLayoutManager(layoutManager1);
        recyclerview_fj.setHasFixedSize(true);
        recyclerview_fj.setNestedScrollingEnabled(false);
        recyclerview_fj.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1f), 0xfff2f2f2));
        fileAdapter = new NotificationDetailFileAdapter(this, fileDatas, new RecyclerviewOnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                // Rejects positions that no longer index the list; with 3 files, a position of 3
                // or -1 returns without action.
                if (position >= fileDatas.size() || position <= -1) {
                    return;
                }

                // The path joins the base folder with the server-supplied name, so the next check
                // is what keeps a name such as "../x" from resolving outside it.
                File f = new File(Constants.BASE_FILE_PATH + "/" + fileDatas.get(position).getName());

                if (!isInsideBaseFolder(f)) {
                    return;
                }

                LogUtils.e("getMd5Hash:  " + fileDatas.get(position).getMd5Hash());

                // Reuse the local copy only if its MD5 matches the server's hash, otherwise download again
                if (f.isFile() && f.exists() && fileDatas.get(position).getMd5Hash().equals(Md5Util.getFileMD5(f))) {
                    LogUtils.e("getFileMD5:  " + Md5Util.getFileMD5(f));
                    openFile(f);
                } else {
                    // The server hash did not match or no local file exists, so the file is
                    // fetched from its filePath URL under the same name.
                    OkGoUtils.downloadFile(NotificationDetailActivity.this, fileDatas.get(position).getFilePath(), fileDatas.get(position).getName(), new UpDataCallback() {
                        @Override
                        public void downloadProgress(int progress) {

                            // The dialog's maximum is set to 100 in notifyDownload, so the
                            // reported value is read against that scale.
                            if (progressDialog != null) {
                                progressDialog.setProgress(progress);
                            }
                        }

                        @Override
                        public void onError() {

                            MyToastUtils.show(NotificationDetailActivity.this, "下载失败");
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            // Opens the file handed back by the download callback rather than f.
                            openFile(file);

                        }
                    });
                    // Shows a fresh dialog right after the request is started; the callbacks above
                    // find it through the progressDialog field.
                    notifyDownload();
                }


            }
        });
        recyclerview_fj.setAdapter(fileAdapter);

    }

    /**
     * Intent construction is left to OpenFileUtil; the result is launched directly.
     */
    private void openFile(File f) {
        Intent install = OpenFileUtil.openFile(this, f);
        startActivity(install);
    }

    /**
     * Canonical paths resolve ".." and links before comparing. The separator is appended so that a
     * base of /a/files does not accept /a/files2/x. If resolution throws, the answer is false, so
     * the click does nothing.
     */
    private static boolean isInsideBaseFolder(File f) {
        try {
            String base = new File(Constants.BASE_FILE_PATH).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return f.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    NotificationDetailJsrAdapter jsrAdapter;
    NotificationDetailImgAdapter photoAdapter;
    NotificationDetailFileAdapter fileAdapter;

    /**
     * Dismisses and drops any earlier dialog, then always builds a new one. After the first block
     * the field is null, so the second block always runs. The dialog is shown at 0 of 100.
     */
    private void notifyDownload() {

        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);

            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("下载进度");
            progressDialog.setTitle("文件下载");
            // Not cancelable, so only the download's onSuccess or onError dismisses it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setProgress(0);

        progressDialog.setMax(100);
        progressDialog.show();


    }


    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    /**
     * Owned by the activity and shared by reference with the three adapters; refrushUi mutates
     * them in place.
     */
    List<NotificationDeatilBean.TargetUser> jsrDatas = new ArrayList<>();
    List<NotificationDeatilBean.NotImgBean> photoDatas = new ArrayList<>();
    List<NotificationDeatilBean.NotFileBean> fileDatas = new ArrayList<>();

    private String msgId = "";

    private void loadData() {
        Map<String, String> map = new HashMap<>();

        // The id is the only query parameter; concatenation turns a null msgId into "null".
        map.put("id", "" + msgId);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Push/Get", this, map,
                new BaseJsonCallback<NotificationDeatilBean>() {
                    @Override
                    public void onSuccess(Response<NotificationDeatilBean> response) {
                        // A null body or a false isSuccess leaves the screen unchanged. Any
                        // exception while filling the views is only printed.
                        try {

                            NotificationDeatilBean bean = response.body();
                            if (bean != null) {

                                if (bean.isSuccess()) {
                                    refrushUi(bean.getResult());

                                }
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * StringUtils.isEmpty turns null or empty fields into blank text. Each list is replaced only
     * when the server sends a non-null one, so a null list keeps the previous rows. tv_type is not
     * set here.
     */
    private void refrushUi(NotificationDeatilBean result) {

        if (result != null) {

            if (StringUtils.isEmpty(result.getTitle())) {
                tv_bt.setText("");
            } else {
                tv_bt.setText("" + result.getTitle());
            }

            if (StringUtils.isEmpty(result.getCreationTime())) {
                tv_time.setText("");
            } else {
                tv_time.setText("" + result.getCreationTime());
            }


            if (StringUtils.isEmpty(result.getContent())) {
                tv_content.setText("");
            } else {
                tv_content.setText("" + result.getContent());
            }

            if (result.getTargetUsers() != null) {
                jsrDatas.clear();
                jsrDatas.addAll(result.getTargetUsers());
                // jsrDatas is the adapter's own list, so refrush keeps the same reference and its
                // effect is the full redraw.
                jsrAdapter.refrush(jsrDatas);
            }
            if (result.getImages() != null) {
                photoDatas.clear();
                photoDatas.addAll(result.getImages());
                photoAdapter.refrush(photoDatas);
            }
            if (result.getFiles() != null) {
                fileDatas.clear();
                fileDatas.addAll(result.getFiles());
                fileAdapter.refrush(fileDatas);
            }


        }
    }
}
