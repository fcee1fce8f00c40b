/*
 * Shows the user's messages in one of two tabs and lets them be marked read, one at a time or all
 * at once. The radio group picks the tab by setting msgType. Each tab change, like the first view
 * setup, calls loadMessage, which refills messageList and redraws the adapter. readMsg sends a
 * read request tagged with the current msgType: a row tap sends that row's id, while the reader
 * dialog's confirm button sends "0". On a "200" reply the matching rows get status "2" locally, so
 * the list updates without a reload.
 */
package com.example.jhuishou.ui.viper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.adapter.MessageListAdapter;
import com.example.jhuishou.model.json.MessageModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class MessageListActivity extends BaseActivity {

    /**
     * Backing list for the adapter. It is only cleared and refilled, never reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<MessageModel.ListDTO> messageList = new ArrayList<>();
    private MessageListAdapter messageListAdapter;
    private RecyclerView rcc_message_list;
    /**
     * Tab type sent with every list and read request: "0" for system notifications, "1" for any
     * other checked button. loadMessage and readMsg copy it into their request maps when they
     * send, which lets their reply handlers compare it later.
     */
    private String msgType = "0";//0系统通知

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        findViewById(R.id.card_back).setOnClickListener(v -> finish());
        initView();
    }

    private void initView() {
        // Confirming this dialog marks the whole current tab read by sending the id "0";
        // cancelling only closes it.
        findViewById(R.id.msg_reader).setOnClickListener(v -> {
            View view = View.inflate(this,R.layout.msg_custom_read,null);
            Dialog dialog = DialogManager.getInstance().getCardCustomInputDialog(view);

            view.findViewById(R.id.dialog_cancel_btn).setOnClickListener(v1 -> dialog.dismiss());
            view.findViewById(R.id.dialog_submit_btn).setOnClickListener(v1 -> {
                readMsg("0");
                dialog.dismiss();
            });
        });

        RadioGroup radioGroup = findViewById(R.id.rg_msg);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any button other than the system one selects type "1", and every change reloads, so
            // the list follows the checked tab.
            if (checkedId == R.id.rbtn_system_msg){
                //系统通知
                msgType = "0";
            }else {
                msgType = "1";
            }
            loadMessage();
        });

        rcc_message_list = findViewById(R.id.rcc_message_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcc_message_list.setLayoutManager(linearLayoutManager);
        // The callback's first argument is not used; the id comes from the row's DTO.
        messageListAdapter = new MessageListAdapter(messageList, (id,dto) -> {
            readMsg(dto.getId());
        });
        rcc_message_list.setAdapter(messageListAdapter);

        loadMessage();
    }

    /**
     * Posts a "msg_read" request. msgMap holds the type as it was at send time, so the reply
     * handler can tell whether the tab changed while the request was pending.
     */
    private void readMsg(String id){
        HashMap<String, String> msgMap = new HashMap<>();
        msgMap.put("jhs", "msg_read");
        msgMap.put("id", id);
        msgMap.put("type",msgType);
        NetWorkManager.getRequest().readMessage(NetWorkManager.getInstance().getRequestBody(msgMap)).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Only a "200" reply marks rows read; a refusal leaves the screen as the server has it.
                if (!"200".equals(response.body().getCode())) {
                    toast(response.body().getMsg());
                    return;
                }
                for (int i = 0; i < messageList.size(); i++) {
                    // An id of "0" is the mark-all request sent from the reader dialog, so every
                    // loaded message is set to status "2" while its tab is still shown; any other
                    // id marks only the matching row.
                    if ("0".equals(id)){
                        if (msgType.equals(msgMap.get("type"))) messageList.get(i).setStatus("2");
                    }else if (id.equals(messageList.get(i).getId())){
                        messageList.get(i).setStatus("2");
                    }
                }
                // Runs after the statuses change and before the redraw.
                refreshUserInfo();
                messageListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                toast("网络请求失败");
            }
        });
    }

    /**
     * Requests the message list for the current msgType, with row set to "10000". On a "200" reply
     * the old rows are replaced by the reply's list.
     */
    private void loadMessage() {
        HashMap<String, String> userMap = new HashMap<>();
        userMap.put("jhs", "sys_msginfo");
        userMap.put("type",msgType);
        userMap.put("row","10000");
        NetWorkManager.getRequest().getMessageList(NetWorkManager.getInstance().getRequestBody(userMap))
                .enqueue(new Callback<Response<MessageModel>>() {
                    @Override
                    public void onResponse(Call<Response<MessageModel>> call, retrofit2.Response<Response<MessageModel>> response) {
                        // A reply for a tab the user has since left is dropped; the newer request
                        // fills the list.
                        if (!msgType.equals(userMap.get("type"))) return;
                        if (!"200".equals(response.body().getCode())) {
                            toast(response.body().getMsg());
                            return;
                        }
                        MessageModel messageModel = response.body().getData();
                        // Clearing before adding means a reply replaces the rows instead of
                        // appending to them; an empty reply list leaves the tab empty.
                        messageList.clear();
                        messageList.addAll(messageModel.getList());
                        messageListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<Response<MessageModel>> call, Throwable t) {
                        toast("网络请求失败");
                    }
                });
    }
}
