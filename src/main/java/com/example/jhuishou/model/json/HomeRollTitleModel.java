/*
 * Holds a list of title strings that stays null until set; the setter keeps the given list itself.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class HomeRollTitleModel implements Serializable {
   private List<String> roll_titles;

    public List<String> getRoll_titles() {
        return roll_titles;
    }

    public void setRoll_titles(List<String> roll_titles) {
        this.roll_titles = roll_titles;
    }
}
