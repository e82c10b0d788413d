/*
 * Gives a fragment typed access to 53 id-tagged views: a divider, twelve classification entries
 * split into two groups of six, a book-depository entry and a book-collect entry. The static table
 * assigns each id a slot in the array that mapBindings fills during one walk of the layout. The
 * constructor then casts every slot to its declared widget type, tags the root and schedules a
 * first rebind. Because no variables are bound, executeBindings only clears the dirty mask.
 */
package com.valvovio.fyread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentNewbooktypeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider takes slot 1; slot 0 is kept for the root LinearLayout, which has no id
        // entry.
        sViewsWithIds.put(com.valvovio.fyread.R.id.vw_line, 1);
        // Each classification entry uses four consecutive slots in the order layout, sign image,
        // name text, description text. The girl entries start at 2, so entry n begins at 2 +
        // 4(n-1): the third girl entry starts at 10 and ends with its description at 13.
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_first_girlclassify, 2);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_first_girlclassify_sign, 3);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_first_girlclassify_name, 4);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_first_girlclassify_description, 5);
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_second_girlclassify, 6);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_second_girlclassify_sign, 7);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_second_girlclassify_name, 8);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_second_girlclassify_description, 9);
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_third_girlclassify, 10);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_third_girlclassify_sign, 11);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_third_girlclassify_name, 12);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_third_girlclassify_description, 13);
        // Fourth girl entry: 2 + 4·3 = 14 for its layout, then 15 sign, 16 name, 17 description.
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_fourth_girlclassify, 14);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_fourth_girlclassify_sign, 15);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_fourth_girlclassify_name, 16);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_fourth_girlclassify_description, 17);
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_fifth_girlclassify, 18);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_fifth_girlclassify_sign, 19);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_fifth_girlclassify_name, 20);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_fifth_girlclassify_description, 21);
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_sixth_girlclassify, 22);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_sixth_girlclassify_sign, 23);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_sixth_girlclassify_name, 24);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_sixth_girlclassify_description, 25);
        // The boy entries follow the same four-slot pattern from 26, so entry n begins at 26 +
        // 4(n-1); the fourth boy entry's layout is slot 38 and its description slot 41.
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_first_boyclassify, 26);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_first_boyclassify_sign, 27);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_first_boyclassify_name, 28);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_first_boyclassify_description, 29);
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_second_boyclassify, 30);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_second_boyclassify_sign, 31);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_second_boyclassify_name, 32);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_second_boyclassify_description, 33);
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_third_boyclassify, 34);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_third_boyclassify_sign, 35);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_third_boyclassify_name, 36);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_third_boyclassify_description, 37);
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_fourth_boyclassify, 38);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_fourth_boyclassify_sign, 39);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_fourth_boyclassify_name, 40);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_fourth_boyclassify_description, 41);
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_fifth_boyclassify, 42);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_fifth_boyclassify_sign, 43);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_fifth_boyclassify_name, 44);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_fifth_boyclassify_description, 45);
        // The sixth boy entry starts at 26 + 4·5 = 46 and ends the classification run at 49.
        sViewsWithIds.put(com.valvovio.fyread.R.id.ly_sixth_boyclassify, 46);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_sixth_boyclassify_sign, 47);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_sixth_boyclassify_name, 48);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_sixth_boyclassify_description, 49);
        // After the 48 classification slots (2 to 49) come the book-depository layout, icon and
        // name at 50 to 52.
        sViewsWithIds.put(com.valvovio.fyread.R.id.ry_bookdepository, 50);
        sViewsWithIds.put(com.valvovio.fyread.R.id.iv_bookdepository, 51);
        sViewsWithIds.put(com.valvovio.fyread.R.id.tv_bookdepository_name, 52);
        // The book-collect layout has only this one slot, the last index, 53.
        sViewsWithIds.put(com.valvovio.fyread.R.id.ry_bookcollect, 53);
    }
    // views
    public final ImageView bookDepositoryIcon;
    /**
     * Sign images are listed alphabetically by field name, not by slot; the constructor's index is
     * what decides which view each holds.
     */
    public final ImageView fifthBoyClassifySign;
    public final ImageView fifthGirlClassifySign;
    public final ImageView firstBoyClassifySign;
    public final ImageView firstGirlClassifySign;
    public final ImageView fourthBoyClassifySign;
    public final ImageView fourthGirlClassifySign;
    public final ImageView secondBoyClassifySign;
    public final ImageView secondGirlClassifySign;
    public final ImageView sixthBoyClassifySign;
    public final ImageView sixthGirlClassifySign;
    public final ImageView thirdBoyClassifySign;
    public final ImageView thirdGirlClassifySign;
    /**
     * The fourteen RelativeLayout fields hold the depository, the collect entry and each
     * classification entry's layout slot.
     */
    public final RelativeLayout bookCollectLayout;
    public final RelativeLayout bookDepositoryLayout;
    public final RelativeLayout fifthBoyClassifyLayout;
    public final RelativeLayout fifthGirlClassifyLayout;
    public final RelativeLayout firstBoyClassifyLayout;
    public final RelativeLayout firstGirlClassifyLayout;
    public final RelativeLayout fourthBoyClassifyLayout;
    public final RelativeLayout fourthGirlClassifyLayout;
    public final RelativeLayout secondBoyClassifyLayout;
    public final RelativeLayout secondGirlClassifyLayout;
    public final RelativeLayout sixthBoyClassifyLayout;
    public final RelativeLayout sixthGirlClassifyLayout;
    public final RelativeLayout thirdBoyClassifyLayout;
    public final RelativeLayout thirdGirlClassifyLayout;
    /**
     * Twenty-five TextViews: the depository name plus a name and a description for each of the
     * twelve entries.
     */
    public final TextView bookDepositoryName;
    public final TextView fifthBoyClassifyDescription;
    public final TextView fifthBoyClassifyName;
    public final TextView fifthGirlClassifyDescription;
    public final TextView fifthGirlClassifyName;
    public final TextView firstBoyClassifyDescription;
    public final TextView firstBoyClassifyName;
    public final TextView firstGirlClassifyDescription;
    public final TextView firstGirlClassifyName;
    public final TextView fourthBoyClassifyDescription;
    public final TextView fourthBoyClassifyName;
    public final TextView fourthGirlClassifyDescription;
    public final TextView fourthGirlClassifyName;
    public final TextView secondBoyClassifyDescription;
    public final TextView secondBoyClassifyName;
    public final TextView secondGirlClassifyDescription;
    public final TextView secondGirlClassifyName;
    public final TextView sixthBoyClassifyDescription;
    public final TextView sixthBoyClassifyName;
    public final TextView sixthGirlClassifyDescription;
    public final TextView sixthGirlClassifyName;
    public final TextView thirdBoyClassifyDescription;
    public final TextView thirdBoyClassifyName;
    public final TextView thirdGirlClassifyDescription;
    public final TextView thirdGirlClassifyName;
    /**
     * The root is private; callers reach the tree through getRoot from the base class.
     */
    private final LinearLayout rootLayout;
    /**
     * The divider at slot 1 is typed only as View.
     */
    public final View lineView;
    // runtime
    private long dirtyFlags = -1;

    public FragmentNewbooktypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 54 slots: the root and the ids from 1 to 53; the table and this count must grow
        // together, or a new id's slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        // Casts are grouped by field name, so slot numbers jump; each cast type must match the
        // widget in the layout or construction throws ClassCastException.
        this.bookDepositoryIcon = (ImageView) bindings[51];
        this.fifthBoyClassifySign = (ImageView) bindings[43];
        this.fifthGirlClassifySign = (ImageView) bindings[19];
        this.firstBoyClassifySign = (ImageView) bindings[27];
        this.firstGirlClassifySign = (ImageView) bindings[3];
        this.fourthBoyClassifySign = (ImageView) bindings[39];
        this.fourthGirlClassifySign = (ImageView) bindings[15];
        this.secondBoyClassifySign = (ImageView) bindings[31];
        this.secondGirlClassifySign = (ImageView) bindings[7];
        this.sixthBoyClassifySign = (ImageView) bindings[47];
        this.sixthGirlClassifySign = (ImageView) bindings[23];
        this.thirdBoyClassifySign = (ImageView) bindings[35];
        this.thirdGirlClassifySign = (ImageView) bindings[11];
        // Slot 53, the collect entry, is cast to RelativeLayout like the depository layout at 50.
        this.bookCollectLayout = (RelativeLayout) bindings[53];
        this.bookDepositoryLayout = (RelativeLayout) bindings[50];
        this.bookDepositoryName = (TextView) bindings[52];
        this.fifthBoyClassifyDescription = (TextView) bindings[45];
        this.fifthBoyClassifyLayout = (RelativeLayout) bindings[42];
        this.fifthBoyClassifyName = (TextView) bindings[44];
        this.fifthGirlClassifyDescription = (TextView) bindings[21];
        this.fifthGirlClassifyLayout = (RelativeLayout) bindings[18];
        this.fifthGirlClassifyName = (TextView) bindings[20];
        this.firstBoyClassifyDescription = (TextView) bindings[29];
        this.firstBoyClassifyLayout = (RelativeLayout) bindings[26];
        this.firstBoyClassifyName = (TextView) bindings[28];
        this.firstGirlClassifyDescription = (TextView) bindings[5];
        // The first girl entry's layout, name and description occupy 2, 4 and 5, with its sign at
        // 3 cast above.
        this.firstGirlClassifyLayout = (RelativeLayout) bindings[2];
        this.firstGirlClassifyName = (TextView) bindings[4];
        this.fourthBoyClassifyDescription = (TextView) bindings[41];
        this.fourthBoyClassifyLayout = (RelativeLayout) bindings[38];
        this.fourthBoyClassifyName = (TextView) bindings[40];
        this.fourthGirlClassifyDescription = (TextView) bindings[17];
        this.fourthGirlClassifyLayout = (RelativeLayout) bindings[14];
        this.fourthGirlClassifyName = (TextView) bindings[16];
        // Slot 0 is the root view itself; its layout tag is cleared once mapping is done, and
        // setRootTag later records this binding on it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondBoyClassifyDescription = (TextView) bindings[33];
        this.secondBoyClassifyLayout = (RelativeLayout) bindings[30];
        this.secondBoyClassifyName = (TextView) bindings[32];
        this.secondGirlClassifyDescription = (TextView) bindings[9];
        this.secondGirlClassifyLayout = (RelativeLayout) bindings[6];
        this.secondGirlClassifyName = (TextView) bindings[8];
        this.sixthBoyClassifyDescription = (TextView) bindings[49];
        this.sixthBoyClassifyLayout = (RelativeLayout) bindings[46];
        this.sixthBoyClassifyName = (TextView) bindings[48];
        this.sixthGirlClassifyDescription = (TextView) bindings[25];
        this.sixthGirlClassifyLayout = (RelativeLayout) bindings[22];
        this.sixthGirlClassifyName = (TextView) bindings[24];
        this.thirdBoyClassifyDescription = (TextView) bindings[37];
        this.thirdBoyClassifyLayout = (RelativeLayout) bindings[34];
        this.thirdBoyClassifyName = (TextView) bindings[36];
        this.thirdGirlClassifyDescription = (TextView) bindings[13];
        this.thirdGirlClassifyLayout = (RelativeLayout) bindings[10];
        this.thirdGirlClassifyName = (TextView) bindings[12];
        // The divider from table entry 1 is stored after the others; assignment order here has no
        // effect on slot lookup.
        this.lineView = (View) bindings[1];
        // setRootTag runs after every field is assigned, and invalidateAll last, so the first
        // scheduled rebind finds a fully built binding.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, 0x1, marks the whole layout dirty; requestRebind then schedules
            // executeBindings, which clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matches the one in executeBindings, so the mask is read whole while a
            // rebind may be clearing it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised; every call returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Mask read and reset happen as one step under the lock, so an invalidation arriving
            // mid-pass leaves a nonzero mask for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentNewbooktypeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names this layout; a view from any other layout, or with no tag, throws
        // and no binding is made.
        if (!"layout/fragment_newbooktype_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // On a matching tag the constructor maps the tree, so bind costs one full view walk.
        return new FragmentNewbooktypeBinding(bindingComponent, view);
    }
}
