/*
 * Builds a two-pane card catalogue: a left list of groups and a right three-column grid where each
 * group's header row is followed by its card classes. The data comes from WorkManager's cached
 * group list, fetched with a "card_class_home" request only while that cache is null.
 * loadGroupCard flattens it into mDataList (headers of type 0, classes of type 1) and
 * mCardClassList (headers only), which both panes index into. Tapping a group scrolls the grid to
 * its header, and scrolling the grid moves the left selection to the pinned header's group, with
 * isClassCheck muting that sync for the scroll a tap causes.
 */
package com.example.jhuishou.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.BaseFragment;
import com.example.jhuishou.LoginActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.adapter.CardClassAdapter;
import com.example.jhuishou.adapter.CardGroupAdapter;
import com.example.jhuishou.model.CardListModel;
import com.example.jhuishou.model.json.CardResponse;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.view.pinnedheader.PinnedHeaderItemDecoration;
import com.example.jhuishou.view.pinnedheader.PinnedHeaderRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class CardFragment extends BaseFragment {

    /**
     * Grid rows in display order, each group header followed by its classes; the grid adapter, the
     * span lookup and both scroll handlers index into it.
     */
    private ArrayList<CardListModel> mDataList;

    // 卡类列表没取到时为空表，首页选卡类（checkCardClass）照样可用
    private ArrayList<CardListModel> mCardClassList = new ArrayList<>();

    private RecyclerView card_class_list_rccView;
    private PinnedHeaderRecyclerView card_group_rccView;

    /**
     * Set by a tap on the left list so the first onScrolled callback after it is skipped instead
     * of re-selecting from the pinned header.
     */
    private boolean isClassCheck = false;
    CardClassAdapter classAdapter;
    /**
     * Id of the group currently being flattened; the subscriber reads it to stamp each class row
     * with its parent id.
     */
    String parentId = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        card_group_rccView = view.findViewById(R.id.card_group_rccView);
        card_class_list_rccView = view.findViewById(R.id.card_class_list_rccView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGroupCard();
    }

    private void loadGroupCard() {
        // Both lists are rebuilt from scratch, so a second call does not duplicate rows.
        mDataList = new ArrayList<>();
        mCardClassList = new ArrayList<>();
        // With no schedulers the chain runs synchronously: each group's header is added and
        // parentId set, then its classes are emitted to the subscriber before the next group is
        // mapped. For example, groups A (a1, a2) and B (b1) give mDataList [A, a1, a2, B, b1] and
        // mCardClassList [A, B].
        Observable.fromIterable(WorkManager.getInstance().getCardGroupModelList()).flatMap(cardGroup -> {
            CardListModel model = new CardListModel();
            model.setTitle(cardGroup.getNav_name());
            model.setType(0);
            model.setId(cardGroup.getId());
            mDataList.add(model);
            mCardClassList.add(model);
            parentId = cardGroup.getId();
            return Observable.fromIterable(cardGroup.getCard_class());
        }).subscribe(cardChild -> {
            CardListModel child = new CardListModel();
            child.setTitle(cardChild.getClassName());
            child.setImg(cardChild.getImg_url());
            child.setId(cardChild.getId());
            child.setCardType(cardChild.getCardType());
            child.setType(1);
            // Only class rows get a parent id; headers never have one set, which is how the tap
            // handler below tells header rows apart with TextUtils.isEmpty.
            child.setParentId(parentId);
            mDataList.add(child);
        });
        LinearLayoutManager classLayoutManager = new LinearLayoutManager(getContext());
        card_class_list_rccView.setLayoutManager(classLayoutManager);
        // Finds the first row with an empty parent id and the tapped group's id, which is that
        // group's header, and scrolls it to the top of the grid; in the example above, tapping B
        // scrolls to grid index 3.
        classAdapter = new CardClassAdapter(mCardClassList,  (position) -> {
            isClassCheck = true;
            String id = mCardClassList.get(position).getId();
            for (int i = 0; i < mDataList.size(); i++) {
                CardListModel cardListModel = mDataList.get(i);
                if (TextUtils.isEmpty(cardListModel.getParentId()) && cardListModel.getId().equals(id)) {
                    GridLayoutManager manager1 = (GridLayoutManager) card_group_rccView.getLayoutManager();
                    manager1.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        card_class_list_rccView.setAdapter(classAdapter);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Class rows take one of the three spans and headers take the full width, so each
                // header starts a new line and its classes fill rows of three beneath it.
                if (mDataList.get(position).getType() == 1) {
                    return 1;
                }
                return manager.getSpanCount();
            }
        });
        card_group_rccView.setLayoutManager(manager);
        CardGroupAdapter groupAdapter = new CardGroupAdapter(mDataList, (position, item) -> {
            // Login is checked at tap time; a logged-in user gets CardActivity with the group and
            // class ids and from_type "1".
            if (WorkManager.getInstance().isLogin()) {
                String groupId = item.getParentId();
                String cardId = item.getId();
                Intent intent = new Intent(getContext(), CardActivity.class);
                intent.putExtra("from_type", "1");
                intent.putExtra("groupId", groupId);
                intent.putExtra("cardId", cardId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("target", "");
                startActivity(intent);
            }
        });
        card_group_rccView.setAdapter(groupAdapter);
        card_group_rccView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The tap on the left list already chose the selection, so the scroll it triggers
                // is ignored once and the flag is cleared on that first callback.
                if (isClassCheck) {
                    isClassCheck = false;
                    return;
                }
                // Index 0 is the PinnedHeaderItemDecoration, the only decoration this method adds;
                // inserting another ahead of it would break this cast.
                PinnedHeaderItemDecoration decoration = (PinnedHeaderItemDecoration) recyclerView.getItemDecorationAt(0);
                int pos = decoration.getPinnedHeaderPosition();
                // A position of -1 means no header is pinned; otherwise the pinned row's group id
                // is matched in the left list to scroll to and select that entry.
                if (pos > -1) {
                    String id = mDataList.get(pos).getId();
                    for (int i = 0; i < mCardClassList.size(); i++) {
                        if (mCardClassList.get(i).getId().equals(id)) {
                            LinearLayoutManager manager1 = (LinearLayoutManager) card_class_list_rccView.getLayoutManager();
                            manager1.scrollToPositionWithOffset(i, 0);
                            classAdapter.setSelectPosition(i, false);
                            break;
                        }
                    }
                }
            }
        });
        card_group_rccView.addItemDecoration(new PinnedHeaderItemDecoration());
    }

    private void initGroupCard() {
        // Only a null cache triggers the request; a cached list, even an empty one, is used
        // directly.
        if (WorkManager.getInstance().getCardGroupModelList() == null) {
            HashMap<String, String> body = new HashMap<>();
            body.put("jhs", "card_class_home");
            NetWorkManager.getRequest()
                    .getCardHome(NetWorkManager.getInstance().getRequestBody(body))
                    .enqueue(new Callback<Response<CardResponse>>() {
                @Override
                public void onResponse(Call<Response<CardResponse>> call, retrofit2.Response<Response<CardResponse>> response) {
                    // The list is stored in the shared WorkManager cache before the views are
                    // built, so a recreated fragment skips the request.
                    WorkManager.getInstance().setCardGroupModelList(response.body().getData().getList());
                    loadGroupCard();
                }

                @Override
                public void onFailure(Call<Response<CardResponse>> call, Throwable t) {
                    // On failure nothing is built and the lists keep their earlier contents.
                    toast("网络请求失败");
                }
            });
        } else {
            loadGroupCard();
        }
    }

    @Override
    public void checkCardClass(String cardClassId) {
        for (int i = 0; i < mCardClassList.size(); i++) {
            if (cardClassId.equals(mCardClassList.get(i).getId())) {
                classAdapter.setSelectPosition(i, true);
                break;
            }
        }
    }
}
