/*
 * Paging state that a list screen sends and updates: page number, page size and the server's
 * total.
 */
package com.example.jhuishou.model;

// 分页：p 从 1 开始，每页 row 条，total 为服务端返回的总条数
public class PageModel {

    private int p = 1;
    /**
     * No setter exists, so every request uses pages of 10.
     */
    private int row = 10;
    private int total;

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getRow() {
        return row;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
