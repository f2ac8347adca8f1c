/*
 * A small fixed-size popup menu of post-item choices. Each choice dismisses the popup, then builds
 * or obtains a ForumItemEntity and hands it to the callback set through setCallBack. Some choices
 * create the entity directly, while others open a picker screen and forward what it returns; the
 * activity choice only shows a toast. The callback must be set before any choice is tapped, since
 * every item-producing handler calls it directly.
 */
package com.pelmevex.app164890.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.pelmevex.app164890.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app164890.newforum.activity.AddGoodsActivity;
import com.pelmevex.app164890.newforum.activity.AddVotingActivity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.wangjing.utilslibrary.DensityUtils;
import o8.PhotoPickConfig;
import s8.AddressResultCallback;

import java.util.ArrayList;
import java.util.List;

import v6.BasePopup;

public class AddPostItemPopupWindow extends BasePopup<AddPostItemPopupWindow> {
    Context currentContext;
    AddressResultCallback<ForumItemEntity> callBack;

    /**
     * currentContext is set before apply() is called, because initAttributes and initViews read it
     * for sizing and for starting screens.
     */
    public AddPostItemPopupWindow(Context context) {
        super();
        currentContext = context;
        setContext(context).apply();
    }

    public AddressResultCallback<ForumItemEntity> getCallBack() {
        return callBack;
    }

    @Override
    public void initAttributes() {
        // The popup is 170 dp wide and 141 dp high, converted to pixels for this context's display
        // density.
        setContentView(R.layout.popupwindow_add_post_item);
        //设置宽高
        setHeight(DensityUtils.dp2px(currentContext, 141.0F));
        setWidth(DensityUtils.dp2px(currentContext, 170.0F));
        //设置是否获取焦点
        setFocusAndOutsideEnable(true);
    }

    public void setCallBack(AddressResultCallback<ForumItemEntity> data) {
        callBack = data;
    }

    @Override
    public void initViews(View view, AddPostItemPopupWindow addPostItemPopupWindow) {
        // A type 7 item with an empty attachment list goes straight to the callback, without
        // opening any screen.
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(7);
                forumItemEntity.attaches = new ArrayList<>();
                callBack.getData(forumItemEntity);

            }
        });

        // A type 2 item is passed to the accessory picker. A null result is dropped; otherwise the
        // returned item goes to the callback.
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(2);
                AccessorySelectActivity.navToActivity(currentContext, false, forumItemEntity, new AddressResultCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        if (data != null) {
                            callBack.getData(data);
                        }

                    }
                });
            }
        });

        // A type 3 item is opened in the voting screen, and whatever that screen returns is
        // forwarded unchecked.
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(3);
                AddVotingActivity.Instance.navToActivity(currentContext,false, false, forumItemEntity, new AddressResultCallback<ForumItemEntity>() {
                            @Override
                            public void getData(ForumItemEntity data) {
                                callBack.getData(data);
                            }
                        });
            }
        });

        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The goods screen can return several items. Each one gets its id set to "0" and
                // is forwarded separately, so the callback runs once per item; for example, three
                // goods give three calls.
                AddGoodsActivity.Instance.navToActivity(currentContext, null,new AddressResultCallback<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> data) {
                        for (ForumItemEntity forumItemEntity : data) {
                            forumItemEntity.id = "0";
                            callBack.getData(forumItemEntity);
                        }
                    }
                });
            }
        });


        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The map result becomes a type 5 item. When the POI name equals the label "显示位置",
                // the content stays empty; any other name becomes the content. The coordinates are
                // copied from latitude and lontitude.
                MapLauncher.launch(currentContext, "", "", PhotoPickConfig.MapSelect.Type.FORUM_ITEM, new AddressResultCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        ForumItemEntity forumAddressEntity = new ForumItemEntity();
                        forumAddressEntity.setType(5);
                        if ("显示位置".equals(data.poi_name)) {
                            forumAddressEntity.content = "";
                        } else {
                            forumAddressEntity.content = data.poi_name;
                        }
                        forumAddressEntity.latitude = data.latitude;
                        forumAddressEntity.longitude = data.lontitude;
                        callBack.getData(forumAddressEntity);
                    }
                });
            }
        });
        // This choice only shows a toast, and no item reaches the callback.
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Toast.makeText(v.getContext(), "活动", Toast.LENGTH_LONG).show();
            }
        });
    }

}
