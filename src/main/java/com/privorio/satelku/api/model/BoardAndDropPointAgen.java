package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BoardAndDropPointAgen {
    /**
     * Both lists start as empty ArrayLists, and Gson builds the object through the implicit
     * no-argument constructor, so an absent key yields an empty list rather than null; a null
     * passed to a setter drops that guarantee.
     */
    @SerializedName("boardAndDropPointNaik")
    @Expose
    private List<BoardAndDropPointNaik> boardAndDropPointNaik = new ArrayList<BoardAndDropPointNaik>();
    @SerializedName("boardAndDropPointTurun")
    @Expose
    private List<BoardAndDropPointTurun> boardAndDropPointTurun = new ArrayList<BoardAndDropPointTurun>();

    public List<BoardAndDropPointNaik> getBoardAndDropPointNaik() {
        return boardAndDropPointNaik;
    }

    public void setBoardAndDropPointNaik(List<BoardAndDropPointNaik> boardAndDropPointNaik) {
        this.boardAndDropPointNaik = boardAndDropPointNaik;
    }

    public List<BoardAndDropPointTurun> getBoardAndDropPointTurun() {
        return boardAndDropPointTurun;
    }

    public void setBoardAndDropPointTurun(List<BoardAndDropPointTurun> boardAndDropPointTurun) {
        this.boardAndDropPointTurun = boardAndDropPointTurun;
    }
}
