/*
 * Mutable tracking record holding a flag, two int counters and two string lists. The items list
 * comes from the constructor and is kept by reference, while extras starts as a fresh empty list.
 * The getters return the live lists, so callers that add to them change this state directly.
 */
package app.reflect.dump;

import java.util.ArrayList;

public class RequestState {

    private boolean flag = false;
    private int count = 0;
    private int total = 0;
    private ArrayList<String> items;
    private ArrayList<String> extras;

    public RequestState(ArrayList<String> items) {
        this.items = items;
        this.extras = new ArrayList<>();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<String> getExtras() {
        return extras;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Adds one with no upper bound. Past Integer.MAX_VALUE the count wraps to a negative value.
     */
    public void incrementCount() {
        this.count++;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    /**
     * Increments independently of count, so the two counters can diverge. It is also overwritten
     * by setTotal.
     */
    public void incrementTotal() {
        this.total++;
    }

    public boolean isFlag() {
        return flag;
    }
}
