/*
 * Keeps twelve lists of GetMyHistory, one per field named for a month, in a lazily created shared
 * instance. Callers put each entry into a list with the matching addX method and read it back with
 * getX, which returns the live list rather than a copy. clear empties all twelve lists in place,
 * and checkHistorySize reports how many of them hold at least one entry.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import th.co.torlario.kade.android.model.getMyHistory.GetMyHistory;

public class HistoryGroupMonth {

    private static HistoryGroupMonth instance = null;

    private Context mContext ;

    /**
     * These lists are created once and never reassigned, so each getter returns a non-null list,
     * and a list obtained earlier stays the one this class fills.
     */
    private List<GetMyHistory> jan = new ArrayList<>();
    private List<GetMyHistory> feb = new ArrayList<>();
    private List<GetMyHistory> march = new ArrayList<>();
    private List<GetMyHistory> april = new ArrayList<>();
    private List<GetMyHistory> may = new ArrayList<>();
    private List<GetMyHistory> june = new ArrayList<>();
    private List<GetMyHistory> july = new ArrayList<>();
    private List<GetMyHistory> aug = new ArrayList<>();
    private List<GetMyHistory> sep = new ArrayList<>();
    private List<GetMyHistory> oct = new ArrayList<>();
    private List<GetMyHistory> nov = new ArrayList<>();
    private List<GetMyHistory> dec = new ArrayList<>();

    private HistoryGroupMonth(){
        mContext = Contextor.getInstance().getContext();

    }

    public static HistoryGroupMonth getInstance(){
        if(instance == null) {
            instance = new HistoryGroupMonth();
        }
        return instance;
    }

    /**
     * Empties each list rather than replacing it, so lists already handed out by the getters also
     * become empty.
     */
    public void clear(){
        jan.clear();
        feb.clear();
        march.clear();
        april.clear();
        may.clear();
        june.clear();
        july.clear();
        aug.clear();
        sep.clear();
        oct.clear();
        nov.clear();
        dec.clear();
    }

    /**
     * Returns the live list, so a caller that adds or removes items changes what checkHistorySize
     * and later getters see.
     */
    public List<GetMyHistory> getJan() {
        return jan;
    }

    /**
     * Appends without checking for duplicates, so adding the same entry twice keeps both; every
     * other add method works the same way on its own list.
     */
    public void addJan(GetMyHistory getBookingHistory) {
        jan.add(getBookingHistory);
    }

    public List<GetMyHistory> getFeb() {
        return feb;
    }

    public void addFeb(GetMyHistory getBookingHistory) {
        feb.add(getBookingHistory);
    }

    public List<GetMyHistory> getMarch() {
        return march;
    }

    public void addMarch(GetMyHistory getBookingHistory) {
        march.add(getBookingHistory);
    }

    public List<GetMyHistory> getApril() {
        return april;
    }

    public void addApril(GetMyHistory getBookingHistory) {
        april.add(getBookingHistory);
    }

    public List<GetMyHistory> getMay() {
        return may;
    }

    public void addMay(GetMyHistory getBookingHistory) {
        may.add(getBookingHistory);
    }

    public List<GetMyHistory> getJune() {
        return june;
    }

    public void addJune(GetMyHistory getBookingHistory) {
        june.add(getBookingHistory);
    }

    public List<GetMyHistory> getJuly() {
        return july;
    }

    public void addJuly(GetMyHistory getBookingHistory) {
        july.add(getBookingHistory);
    }

    public List<GetMyHistory> getAug() {
        return aug;
    }

    public void addAug(GetMyHistory getBookingHistory) {
        aug.add(getBookingHistory);
    }

    public List<GetMyHistory> getSep() {
        return sep;
    }

    public void addSep(GetMyHistory getBookingHistory) {
        sep.add(getBookingHistory);
    }

    public List<GetMyHistory> getOct() {
        return oct;
    }

    public void addOct(GetMyHistory getBookingHistory) {
        oct.add(getBookingHistory);
    }

    public List<GetMyHistory> getNov() {
        return nov;
    }

    public void addNov(GetMyHistory getBookingHistory) {
        nov.add(getBookingHistory);
    }

    public List<GetMyHistory> getDec() {
        return dec;
    }

    public void addDec(GetMyHistory getBookingHistory) {
        dec.add(getBookingHistory);
    }

    /**
     * Counts months that have entries, not the entries themselves: with three items in jan, one in
     * march and none elsewhere, the result is 2. The value ranges from 0, after clear, to 12.
     */
    public int checkHistorySize(){
        int size = 0;
        if(jan.size() > 0)
            size++;
        if(feb.size() > 0)
            size++;
        if(march.size() > 0)
            size++;
        if(april.size() > 0)
            size++;
        if(may.size() > 0)
            size++;
        if(june.size() > 0)
            size++;
        if(july.size() > 0)
            size++;
        if(aug.size() > 0)
            size++;
        if(sep.size() > 0)
            size++;
        if(oct.size() > 0)
            size++;
        if(nov.size() > 0)
            size++;
        if(dec.size() > 0)
            size++;

        return size;
    }

}
