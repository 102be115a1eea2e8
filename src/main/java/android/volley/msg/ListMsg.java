package android.volley.msg;

import java.util.List;

/**
 * A response message that holds a list of rows; subclasses fill the list in parase().
 */
public abstract class ListMsg<T> {

    /**
     * Called after the message is read; the base has nothing to parse.
     */
    public void parase() {
    }

    public abstract List<T> getList();

    public abstract void setList(List<T> list);

    public boolean isEmpty() {
        List<T> list = getList();
        return list == null || list.isEmpty();
    }
}
