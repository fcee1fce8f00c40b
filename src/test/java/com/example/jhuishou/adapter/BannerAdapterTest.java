/*
 * Checks BannerAdapter's item count for a given page index at six entries per page.
 */
package com.example.jhuishou.adapter;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.model.json.HomeDateModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Home's card-class pages: full pages hold pageSize entries, the last one the rest. */
public class BannerAdapterTest extends AppTest {

    /**
     * Builds a list of empty entries and asks for the item count of one page index with a page
     * size of 6.
     */
    private static int count(int entries, int page) {
        List<HomeDateModel.CardClassBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < entries; i++) list.add(new HomeDateModel.CardClassBean.DataBean());
        return new BannerAdapter(list, page, 6, null).getItemCount();
    }

    @Test
    public void pageCounts() {
        assertEquals(4, count(4, 0));
        // Fourteen entries give full pages 0 and 1, and page 2 holds 14 - 12 = 2. Twelve and six
        // entries end exactly on a full page.
        assertEquals(6, count(14, 0));
        assertEquals(6, count(14, 1));
        assertEquals(2, count(14, 2));
        assertEquals(6, count(12, 1));
        assertEquals(6, count(6, 0));
    }
}
