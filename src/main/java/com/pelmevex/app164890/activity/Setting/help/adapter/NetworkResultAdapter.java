/*
 * Shows network results as rows, each with a bean's title and its param rendered as indented
 * multi-line text.
 */
package com.pelmevex.app164890.activity.Setting.help.adapter;

import android.content.Context;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.NetworkResultBean;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

public class NetworkResultAdapter extends BaseRecyclerAdapter<NetworkResultBean> {


    public NetworkResultAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }

    @Override
    public void convertItem(BaseViewHolder holder, NetworkResultBean item, int position) {
        holder.setText(R.id.item_activity_result_rv_tv,item.getTitle());
        // The param's toString result is taken as the JSON text to indent.
        holder.setText(R.id.item_activity_result_rv_tv_param, formatJson(item.getParam().toString()));
    }

    /**
     * Indents purely character by character without tracking quotes, so braces, brackets and
     * commas inside string values also break lines. For example, {"a":1} becomes {, a newline, a
     * tab plus "a":1, a newline and }.
     */
    public static String formatJson(String json) {
        //格式化字符串，为了让字符串显示的更具有可读性
        StringBuilder result = new StringBuilder();
        String tab = "";
        for (int i = 0; i < json.length(); i++) {
            char a = json.charAt(i);
            switch (a) {
                case '{':
                case '[':
                    //遇到{[,build一行并增加一个tab
                    result.append(tab + a + "\n");
                    tab += "\t";
                    result.append(tab);
                    break;
                case '}':
                case ']':
                    //遇到}],先换行，缩短一个tab再build一行
                    tab = tab.replaceFirst("\t", "");
                    result.append("\n" + tab + a);
                    break;
                case ',':
                    //遇到逗号，换行并保持当前缩进
                    result.append(a + "\n" + tab);
                    break;
                default:
                    result.append(a);
            }
        }
        return result.toString();
    }


}
