/*
 * Builds a tasting record on an Android screen and posts it to the server as one JSON body. The
 * record holds participants (typed in a dialog or picked from the phone's contacts), up to nine
 * uploaded photos or videos, products chosen in a search screen, an optional dealer, store and
 * warehouse, and a one-shot map location. initData starts locating and loads the warehouses, and
 * onLocationChanged stores the fix and writes its address into tv_dw. Child screens are started
 * with request codes 1000 to 4000, and onActivityResult uses their results to update the shared
 * lists and adapters. saveOrder checks the form, then getOrderJson assembles the header, product
 * lines and participants.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BasePhotoActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.bean.TastingCustomBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.callback.VideoCallback;
import com.yq.chain.customer.view.CustomerSelfListActivity;
import com.yq.chain.dialog.AddCustomDialogManager;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.dialog.SelectDialogManager;
import com.yq.chain.gonggao.view.SendGongGaoFristAdapter;
import com.yq.chain.home.view.XSOrdreAdapter;
import com.yq.chain.product.view.GoodsSearch2Activity;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.AddGoodsUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TastingAddActivity extends BasePhotoActivity
    implements VideoCallback, AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener
{
    /**
     * et_dd holds the place text, which saveOrder requires and sends as "place"; et_bz is the
     * optional note, sent as an empty string when blank.
     */
    EditText et_dd, et_bz;

    /**
     * Participants shared with customAdapter: the contacts pick and the add dialog append to it,
     * onItemClick type 10 removes from it, and getOrderJson sends it as "customers".
     */
    private List<TastingCustomBean> customDatas = new ArrayList<>();

    RecyclerView customRecyclerview;
    private TastingAddCustomAdapter customAdapter;

    LinearLayout ll_dealer;
    TextView tv_store;

    /**
     * Holds only records the server has accepted; the grid gets a copy from getImgDatas with a
     * camera tile appended, so a grid position equals an index here and position == size() is the
     * tile.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();
    RecyclerView photoRecyclerview;

    private SendGongGaoFristAdapter photoAdapter;


    /**
     * Reassigned from productAdapter.getDatas(0) after each product edit, so it follows the
     * adapter's current list rather than keeping its own copy.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();
    private XSOrdreAdapter productAdapter;

    RecyclerView productRecyclerview;

    TextView tv_dealer, tv_dw;

    /**
     * Read from the saved user in initView; type 1 shows the dealer picker and sends the chosen
     * dealer, type 2 hides it and sends the tenant's own id as dealerId.
     */
    private Tenant tenant;

    LinearLayout ll_chck;
    TextView tv_chck;

    /**
     * The chosen warehouse; its code is sent as warehouseId and passed to the product search as
     * "intent_id".
     */
    private BaseSelectBean selectWarehouse;

    /**
     * Filled by initData; while it is empty the warehouse picker only shows a message.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();

    @Override
    protected int setViewId()
    {
        return R.layout.yq_act_add_tasting;
    }

    @Override
    public void initView()
    {
        super.initView();

        setImmersionBar(); // 设置沉浸式状态栏
        setTopTitle("品鉴记录");

        // Tenant types other than 1 and 2 leave the dealer row as the layout defines it.
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
        if (userBean != null && userBean.getTenant() != null)
        {
            tenant = userBean.getTenant();
            switch (tenant.getTenantType())
            {
                case 1:
                    ll_dealer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ll_dealer.setVisibility(View.GONE);
                    break;
            }
        }
        //参与人信息
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        customRecyclerview.setLayoutManager(layoutManager);
        customRecyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off on all three lists so the page's outer scroll container
        // does the scrolling.
        customRecyclerview.setNestedScrollingEnabled(false);
        customRecyclerview.addItemDecoration(new RecycleViewDivider(this,
            LinearLayoutManager.VERTICAL,
            DisplayUtils.dp2px(this, 1f),
            0xFFF2F2F2));
        // The activity is the listener, so participant row deletes arrive in onItemClick with type
        // 10.
        customAdapter = new TastingAddCustomAdapter(this, customDatas, this);
        customRecyclerview.setAdapter(customAdapter);

        //图片
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(manager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10f), false));
        // Starts from getImgDatas, so an empty record shows only the camera tile.
        photoAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);

        //商品
        LinearLayoutManager productLayou = new LinearLayoutManager(this);
        productLayou.setOrientation(LinearLayoutManager.VERTICAL);
        productRecyclerview.setLayoutManager(productLayou);
        productRecyclerview.setHasFixedSize(true);
        productRecyclerview.setNestedScrollingEnabled(false);
        productRecyclerview.addItemDecoration(new RecycleViewDivider(this,
            LinearLayoutManager.VERTICAL,
            DisplayUtils.dp2px(this, 1f),
            0xFFF2F2F2));
        // Products get their own listener class, so their type codes 0 and 1 do not mix with the
        // photo codes that the activity's onItemClick handles.
        productAdapter = new XSOrdreAdapter(this, productChildBeans, new MyRecyclerview3OnItemClickListener());
        productRecyclerview.setAdapter(productAdapter);




    }

    @Override
    public void onVideoListener(final String str, final String picPath)
    {
        // str is the recorded video file and picPath its local thumbnail; an empty path means
        // nothing was recorded, so there is nothing to upload.
        if (StringUtils.isEmpty(str))
        {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload",
            this,
            new File(str),
            2,
            99,
            new BaseJsonCallback<ImgBean>()
            {
                @Override
                public void onSuccess(Response<ImgBean> response)
                {
                    try
                    {
                        ImgBean imgBean = response.body();
                        if (imgBean != null && imgBean.isSuccess())
                        {
                            ImgBean res_Bean = imgBean.getResult();
                            // A video is kept only when the result carries data and code "1"; the
                            // record then gets the local thumbnail path before it joins
                            // photoDatas.
                            if (res_Bean.getData() != null && res_Bean.getCode().equals("1"))
                            {
                                ImgBean.Child child = res_Bean.getData();
                                child.setSmallImagePath(picPath);
                                photoDatas.add(child);
                                // Refreshes with a new copy plus the tile; after the ninth item
                                // getImgDatas stops adding the tile.
                                photoAdapter.refrush(getImgDatas());
                            } else
                            {
                                showMsg("" + imgBean.getMessage());
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish()
                {
                    super.onFinish();
                    hideProgess();
                    // onFinish runs after the request ends, so the local video file is deleted
                    // whether or not the upload succeeded.
                    FileUtils.delete(new File(str));

                }
            });

    }

    @Override
    public void initData()
    {
        super.initData();

       // Starts locating; onLocationChanged receives the result and stops the locator after the
       // first callback.
       MapLocationUtils.getInstance(this).bdInit(this);
        /**
         * 获取租户下面的仓库
         */
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap(), new BaseJsonCallback<WarehousesBean>()
        {
            @Override
            public void onSuccess(Response<WarehousesBean> response)
            {
                try
                {
                    WarehousesBean bean = response.body();
                    if (bean != null && bean.isSuccess())
                    {
                        List<WarehousesBean.Child> datas = bean.getResult();
                        if (datas != null && datas.size() > 0)
                        {
                            warehousesDatas.clear();
                            for (WarehousesBean.Child child : datas)
                            {
                                // The warehouse id becomes the BaseSelectBean code, which is later
                                // read as warehouseId.
                                warehousesDatas.add(new BaseSelectBean(child.getName(), child.getId(),
                                    child.getLicencePlateNo()));
                            }
                        }
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the uploaded items and adds a camera-flagged tile while fewer than nine exist: with 3
     * photos the grid gets 4 items, the last being the tile, and with 9 photos it gets exactly 9.
     */
    private List<ImgBean.Child> getImgDatas()
    {
        List<ImgBean.Child> newImgs = new ArrayList<>();
        newImgs.addAll(photoDatas);
        if (photoDatas.size() < 9)
        {
            ImgBean.Child omg = new ImgBean.Child();
            omg.setCamera(true);
            newImgs.add(omg);
        }
        return newImgs;
    }

    /**
     * Handles product row events: type 0 removes a row and type 1 re-reads the list after a row
     * was changed.
     */
    public class MyRecyclerview3OnItemClickListener implements Recyclerview3OnItemClickListener
    {
        @Override
        public void onItemClick(int type, int position)
        {
            if (type == 0) //删除商品
            {
                //删除后，重新赋值，
                productChildBeans = productAdapter.getDatas(0);
                if (position < productChildBeans.size())
                {
                    productChildBeans.remove(position);
                }
                productAdapter.refrush(productChildBeans);
            }

            if (type == 1)
            {
                //重新赋值
                productChildBeans = productAdapter.getDatas(0);
                productAdapter.refrush(productChildBeans);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the contacts pick; a cancelled pick returns no data and is ignored.
        if (requestCode == 1000)
        {
            if (data == null)
            {
                return;
            }
            //处理返回的data
            String[] contacts = getPhoneContacts(data.getData());
            if (contacts == null)
            {
                return;
            }
            // contacts[1] stays null when the contact has no phone number, and the participant is
            // still added.
            LogUtils.e(contacts[0] + "        tele:" + contacts[1]);
            customDatas.add(new TastingCustomBean(contacts[0], contacts[1]));
            customAdapter.refrush(customDatas);

        } else if (requestCode == 2000)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // Keeps the adapter's list-1 entries as they are, merges its list-2 entries with
                // the returned "intent_datas" through AddGoodsUtils, and puts the merged entries
                // first and the list-1 entries after them.
                List<ProductChildBean> marketBeans = productAdapter.getDatas(1);
                List<ProductChildBean> selfBeans = productAdapter.getDatas(2);
                productChildBeans.clear();
                List<ProductChildBean> newlist = AddGoodsUtils.coalitionHeBingData(selfBeans,
                    data.getParcelableArrayListExtra("intent_datas"));


                productChildBeans.addAll(newlist);
                productChildBeans.addAll(marketBeans);
                productAdapter.refrush(productChildBeans);
            }
        } else if (requestCode == 3000)
        {
            // 3000 returns the dealer; only the first customer of the returned list is used.
            if (resultCode != Activity.RESULT_OK)
            {
                return;
            }
            ArrayList<CustomerChild> customers = data.getParcelableArrayListExtra("intent_datas");
            if (customers != null && customers.size() > 0)
            {
                dealerCustom = customers.get(0);
                tv_dealer.setText("" + dealerCustom.getName());
            }
        } else if (requestCode == 4000)
        {
            // 4000 returns the terminal store, taken the same way as the dealer.
            if (resultCode != Activity.RESULT_OK)
            {
                return;
            }
            ArrayList<CustomerChild> customers = data.getParcelableArrayListExtra("intent_datas");
            if (customers != null && customers.size() > 0)
            {
                storeCustom = customers.get(0);
                tv_store.setText("" + storeCustom.getName());
            }
        }

    }

    /**
     * Used to preselect in the customer list, to pick the reference point for the photo caption,
     * and as dealerId and storeId in the JSON.
     */
    private CustomerChild dealerCustom = null;
    private CustomerChild storeCustom = null;


    //获取联系人手机号
    private String[] getPhoneContacts(Uri uri)
    {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null)
        {
            try
            {
                cursor.moveToFirst();
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{ContactId},
                    null);
                if (phone != null)
                {
                    try
                    {
                        if (phone.moveToFirst())
                        {
                            contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                    } finally
                    {
                        // Each cursor is closed in a finally block, so a failed read still
                        // releases it.
                        phone.close();
                    }
                }
            } finally
            {
                cursor.close();
            }
        } else
        {
            // null only when the provider returns no cursor; onActivityResult then adds nothing.
            return null;
        }
        return contact;
    }


    /**
     * Dispatches the page's clicks by view id; the store and dealer buttons open the same customer
     * list, differing only in the class-type extra and the request code (4000 and 3000).
     */
    public void onClickListener(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_add_custom: //添加参与人员
            {
                AddCustomDialogManager customDialogManager = new AddCustomDialogManager(this);
                customDialogManager.setEditDialogListen(new AddCustomDialogManager.AddCustomDialogListen()
                {
                    @Override
                    public void okEditClickListen(String name, String tel)
                    {
                        customDatas.add(new TastingCustomBean(name, tel));
                        customAdapter.refrush(customDatas);
                    }

                    @Override
                    public void cancleEditClickListen()
                    {
                    }
                });
                customDialogManager.show();
            }
            break;
            case R.id.tv_store: //终端门店
            {
                Intent intent = new Intent(this, CustomerSelfListActivity.class);
                if (storeCustom != null)
                {
                    // Passes the current selection's id so the list screen gets the chosen
                    // customer when it reopens.
                    intent.putExtra("intent_id", storeCustom.getId());
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 2);
                startActivityForResult(intent, 4000);
                break;
            }
            case R.id.tv_dealer: //我的客户
            {
                Intent intent = new Intent(this, CustomerSelfListActivity.class);
                if (dealerCustom != null)
                {
                    intent.putExtra("intent_id", dealerCustom.getId());
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 1);
                startActivityForResult(intent, 3000);
                break;
            }
            case R.id.tv_add_product:
                // The search screen receives the chosen warehouse code and the adapter's list-2
                // entries, and its result comes back through request code 2000.
                Intent intent_product = new Intent(this, GoodsSearch2Activity.class);
                intent_product.putExtra("intent_is_gift", false);
                if (selectWarehouse != null)
                {
                    intent_product.putExtra("intent_id", selectWarehouse.getCode());
                }
                intent_product.putParcelableArrayListExtra("intent_datas",
                    (ArrayList<? extends Parcelable>) productAdapter.getDatas(2));
                startActivityForResult(intent_product, 2000);
                break;
            case R.id.tv_chck: //仓库选择
                // With no warehouses loaded, the picker is not opened and the user is told to ask
                // an administrator to add one.
                if (warehousesDatas.size() == 0)
                {
                    showMsg("请联系管理员，添加仓库");
                    return;
                }
                // The picker gets tv_chck along with the choices, and its callback stores the
                // chosen bean for warehouseId.
                PickerViewUtils.selectStatus(this, "选择仓库", warehousesDatas, tv_chck, new BaseStatusCallback()
                {
                    @Override
                    public void onSelectStatus(BaseSelectBean baseSelectBean)
                    {
                        selectWarehouse = baseSelectBean;
                    }
                });
                break;

            case R.id.iv_dw: //重新定位
                // The progress shown here is hidden in onLocationChanged, which runs after a
                // successful fix and after a failed one.
                showProgess();
                MapLocationUtils.getInstance(this).bdInit(this);

                break;
            case R.id.tv_add_txl: //通讯录
                Intent intent_txl = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent_txl, 1000);
                break;
            // 0 saves a draft ("Saved") and 1 submits ("Submited"); the server distinguishes them
            // only by billStatusKey.
            case R.id.tv_save: //保存草稿
                saveOrder(0);
                break;
            case R.id.tv_submit: //提交
                saveOrder(1);
                break;
        }
    }

    /**
     * 图片列表点击：拍照、录制视频、预览、删除
     */
    @Override
    public void onItemClick(int type, final int position)
    {
        if (type == 0)
        {
            // getImgDatas puts the tile last, so its position equals photoDatas.size().
            if (position == photoDatas.size())
            { // 新增图片的按钮
                List<BaseSelectBean> list = new ArrayList<>();
                list.add(new BaseSelectBean("拍照", "0", "拍照"));
                list.add(new BaseSelectBean("视频录制", "1", "视频录制"));

                SelectDialogManager dialogManager = new SelectDialogManager(this, 0, new SelectDialogManager.SelectDialogDao()
                {
                    @Override
                    public void dialogSelectListen(int type, BaseSelectBean baseSelectBean)
                    {
                        // Code "1" records a video and code "0" takes a photo; the position is
                        // passed along so getPic can tell the tile from other items.
                        if (baseSelectBean.getCode().equals("1"))
                        {
                            getVideo(position);
                        } else if (baseSelectBean.getCode().equals("0"))
                        {
                            getPic(position);
                        }

                    }
                }, list);
                dialogManager.setDialogTitle("请选择");
                dialogManager.show();
            } else
            {
                // Opens the pager on every uploaded file path, starting at the tapped index.
                List<String> img = new ArrayList<>();
                for (ImgBean.Child child : photoDatas)
                {
                    img.add(child.getFilePath());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) img);
                bundle.putInt("intent_id", position);
                startAct(ImagePagerActivity.class, bundle);
            }
        } else if (type == 1)
        { //删除图片
            if (position < photoDatas.size())
            {
                // The guard skips a position at or past the end, and the refresh adds the camera
                // tile back once fewer than nine remain.
                photoDatas.remove(position);
            }
            photoAdapter.refrush(getImgDatas());
        } else if (type == 10)
        {
            if (position < customDatas.size())
            {
                customDatas.remove(position);
            }
            customAdapter.refrush(customDatas);
        }
    }

    private void getVideo(final int position)
    {
        // Enforces the nine-item limit again, since the dialog may open just before the limit is
        // reached.
        if (photoDatas.size() < 9)
        {
            launchVideo(this);
        }
    }

    private void getPic(final int position)
    {
        if (photoDatas.size() < 9)
        {
            // 判断是点击新增按钮带起的拍照请求、还是点击已有图片预览带起的拍照请求(已有图片的长度不能已有图片数量, 有新增按钮时)
            if (photoDatas.size() == 0 || position == photoDatas.size())
            {
                // Builds the caption for the photo: the distance from the current fix to a
                // reference point, taken from the store first, then the dealer, then the tenant's
                // company, using the first one that has both coordinates.
                float distance = 0;
                String nowSite = "";
                String uname = "";

                UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);

                if (userBean!= null)
                {
                    Tenant tenant = userBean.getTenant();
                    User user = userBean.getUser();
                    if (user != null && !StringUtils.isEmpty(user.getName()))
                    {
                        uname = user.getName();
                    }
                    double lat = 0;
                    double lng = 0;
                    if (storeCustom != null && !StringUtils.isEmpty(storeCustom.getLatitude())
                        && !StringUtils.isEmpty(storeCustom.getLongitude()))
                    {
                       lat = Double.parseDouble(storeCustom.getLatitude());
                       lng = Double.parseDouble(storeCustom.getLongitude());
                       nowSite = "" + storeCustom.getName();
                    }
                    else if(dealerCustom != null && !StringUtils.isEmpty(dealerCustom.getLatitude())
                        && !StringUtils.isEmpty(dealerCustom.getLongitude()))
                    {
                        lat = Double.parseDouble(dealerCustom.getLatitude());
                        lng = Double.parseDouble(dealerCustom.getLongitude());
                        nowSite = "" + dealerCustom.getName();
                    }
                    else if (tenant != null && !StringUtils.isEmpty(tenant.getLatitude())
                        && !StringUtils.isEmpty(tenant.getLongitude()))
                    {
                        lat = Double.parseDouble(tenant.getLatitude());
                        lng = Double.parseDouble(tenant.getLongitude());
                        nowSite = "公司";
                    }
                    // 已定位且有参照点坐标时才计算距离
                    if (aMapLocation != null && lat != 0 && lng != 0)
                    {
                        distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng),
                            new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    }
                }
                // The caption uses the address from tv_dw, or an empty string before any location
                // is found.
                launchCameraMask(this,"品鉴记录",
                    !StringUtils.checkTextIsEmpty(tv_dw) ? tv_dw.getText().toString(): "",
                    uname +"  拍照定位点距离" + nowSite+(int)distance+"米");
            }
        }
    }

    @Override
    public void onCameraPic(final File pathFirst)
    {
        // A null file means no photo was taken.
        if (pathFirst == null)
        {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        // A photo is kept whenever the result carries data; unlike the video path, no result code
        // is checked here.
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, pathFirst, 1, 99, new BaseJsonCallback<ImgBean>()
        {
            @Override
            public void onSuccess(Response<ImgBean> response)
            {
                try
                {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess())
                    {
                        ImgBean imgBean = bean.getResult();
                        if (imgBean.getData() != null)
                        {
                            ImgBean.Child child = imgBean.getData();
                            photoDatas.add(child);
                            photoAdapter.refrush(getImgDatas());
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                hideProgess();
                // The local photo is deleted after the request ends, whatever its outcome.
                FileUtils.delete(pathFirst);

            }
        });
    }

    private AMapLocation aMapLocation;

    /**
     * 高德地图回调
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation)
    {
        // Only error code 0 updates the fix and address; on an error the previous fix and text
        // stay and the error is logged.
        if (aMapLocation != null
            && aMapLocation.getErrorCode() == 0)
        {
            this.aMapLocation = aMapLocation;
            tv_dw.setText("" + aMapLocation.getAddress());
        } else if (aMapLocation != null)
        {
            LogUtils.e("AmapErrorlocation Error, ErrCode:"
                + aMapLocation.getErrorCode() + ", errInfo:"
                + aMapLocation.getErrorInfo());
        }
        hideProgess();
        // The locator is stopped after every callback, so each start yields one fix; the iv_dw
        // button starts it again.
        MapLocationUtils.getInstance(this).destory(); //关闭定位
    }

    /**
     * Checks run in this order, and the first failure shows its message and stops the save: place,
     * then location text (filled by onLocationChanged), then at least one photo, then at least one
     * product.
     */
    private void saveOrder(final int isState)
    {
        if (StringUtils.checkTextIsEmpty(et_dd))
        {
            showMsg("请输入地点");
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_dw))
        {
            showMsg("请点击定位，进行定位");
            return;
        }
        if (photoDatas == null || photoDatas.size() == 0)
        {
            showMsg("请上传现场照片");
            return;
        }
        if (productChildBeans == null || productChildBeans.size() == 0)
        {
            showMsg("请添加商品");
            return;
        }
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Tasting/Save", this, getOrderJson(isState), new BaseJsonCallback<OrderMsgBean>()
        {
            @Override
            public void onSuccess(Response<OrderMsgBean> response)
            {
                try
                {
                    OrderMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess())
                    {
                        OrderMsgBean data = bean.getResult();
                        // Code "1" reports success and closes the screen; otherwise the server's
                        // message is shown, or a generic failure message when it is empty.
                        if ("1".equals(data.getCode()))
                        {
                            showMsg("提交成功");
                            finish();
                        } else if (StringUtils.isEmpty(data.getMessage()))
                        {
                            showMsg("提交失败");
                        } else
                        {
                            showMsg(data.getMessage());
                        }
                    } else
                    {
                        showMsg("提交失败");
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    showMsg("提交失败");
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                hideProgess();
            }
        });
    }

    /**
     * Joins the uploaded file ids with a trailing comma: ids 12 and 15 give "12,15,", and no
     * photos give "".
     */
    private String getImgIds()
    {
        String str = "";
        for (ImgBean.Child child : photoDatas)
        {
            str = str + child.getFileId() + ",";
        }
        return str;
    }

    /**
     * Fills fields one by one inside a single try; an exception stops the filling and the partly
     * built object is returned.
     */
    private JSONObject getOrderJson(int state)
    {
        JSONObject json = new JSONObject();
        try
        {

            JSONObject header = new JSONObject();
            header.put("id", "");
            header.put("topic", "");
            // Only tenant types 1 and 2 send dealerId and warehouseId; type 1 sends the chosen
            // dealer, which may be missing, and type 2 always sends the tenant's id.
            if (tenant != null)
            {
                if (tenant.getTenantType() == 1)
                {
                    if(dealerCustom != null)
                    {
                        header.put("dealerId", dealerCustom.getId());
                    }
                    if (selectWarehouse != null)
                    {
                        header.put("warehouseId", selectWarehouse.getCode());
                    }
                } else if (tenant.getTenantType() == 2)
                {
                    header.put("dealerId", tenant.getId());
                    if (selectWarehouse != null)
                    {
                        header.put("warehouseId", selectWarehouse.getCode());
                    }
                }
            }
            if (storeCustom != null)
            {
                header.put("storeId",storeCustom.getId());
            }
            // state 0 is the draft and 1 the submission; any other value sends no billStatusKey.
            if (state == 0)
            {
                header.put("billStatusKey", "Saved"); //保存草稿
            } else if (state == 1)
            {
                header.put("billStatusKey", "Submited"); //保存并提交
            }
            header.put("place", et_dd.getText().toString().trim());
            header.put("address", tv_dw.getText().toString().trim());
            // The coordinates come from the last successful fix, not from the reference point used
            // for the photo caption.
            header.put("longitude", aMapLocation.getLongitude());
            header.put("latitude", aMapLocation.getLatitude());
            if (StringUtils.checkTextIsEmpty(et_bz))
            {
                header.put("note", "");
            } else
            {
                header.put("note", et_bz.getText().toString().trim());
            }
            header.put("images", getImgIds());
            // An empty id and rowVer "0" send the record as a new one.
            header.put("rowVer", "0");

            json.put("tasting", header);
            // ------------------------------商品------------------------------
            JSONArray items = new JSONArray();
            // Each unit of each product with a quantity above 0 becomes one line, so a product
            // with 2 boxes and 0 bottles sends a single line with qty "2".
            List<ProductChildBean> beans = productAdapter.getDatas(0);
            for (ProductChildBean bean : beans)
            {
                List<ProductUnitMapsBean> unitBeans = bean.getProductUnitMaps();
                for (ProductUnitMapsBean unitProductBean : unitBeans)
                {
                    if (unitProductBean.getGoodsNum() > 0)
                    {
                        JSONObject itemJson = new JSONObject();
                        itemJson.put("productId", unitProductBean.getProductId());
                        itemJson.put("productSaleTypeKey", unitProductBean.getProductSaleTypeKey());
                        itemJson.put("productUnitId", unitProductBean.getProductUnitId());
                        itemJson.put("qty", unitProductBean.getGoodsNum() + "");
                        // Gift lines are priced "0"; every other sale type sends the unit's sale
                        // price.
                        if ("Gift".equals(unitProductBean.getProductSaleTypeKey()))
                        {
                            itemJson.put("price", "0");
                        } else
                        {
                            itemJson.put("price", unitProductBean.getSalePrice());
                        }
                        itemJson.put("note", "");
                        items.put(itemJson);
                    }
                }
            }
            json.put("products", items);

            // ------------------------------参与人员信息-------------------------------
            JSONArray customs = new JSONArray();
            // The participants are sent as an empty array when there are none.
            if (customDatas.size() > 0)
            {
                for (TastingCustomBean tastingCustomBean : customDatas)
                {
                    JSONObject customJson = new JSONObject();
                    customJson.put("name",tastingCustomBean.getName());
                    customJson.put("phone",tastingCustomBean.getTel());
                    customJson.put("note","");
                    customs.put(customJson);
                }
            }
            json.put("customers", customs);
        } catch (Exception e)
        {
        }
        return json;
    }
}
