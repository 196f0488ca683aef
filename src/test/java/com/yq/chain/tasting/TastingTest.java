/*
 * Records a tasting through the work log screens, with one participant taken from the phone's
 * contacts and one typed in. The Contacts provider is registered under the contacts authority
 * before any screen opens, so the app's contact lookups read its rows. The pick itself is answered
 * by hand: the test takes the ACTION_PICK intent the screen started and feeds back a contact URI
 * ending in 7. The stored row, the edit screen and the read-only screen then each show both
 * participants, with the contact first.
 */
package com.yq.chain.tasting;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5: 工作日志 → 品鉴记录 → + (store, warehouse, place, location, photo, a product, a participant picked from the phone's
 * contacts and one typed in) saved as a draft; the draft opens in the edit screen and is submitted; the submitted record
 * opens read-only with its participants.
 */
@RunWith(RobolectricTestRunner.class)
public class TastingTest {
    @Test
    public void recordTasting() throws Exception {
        // This must run before the form queries contacts; without it, the contacts authority has
        // no provider in this test.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        TastingListActivity list = WorkLog.open("admin", R.id.rl_pjjl);
        TastingAddActivity add = WorkLog.add(list);
        WorkLog.locate(add, "杭州市西湖区文三路100号");
        Host.refused(add, R.id.tv_save, "请输入地点");

        WorkLog.customer(add, R.id.tv_store, "西湖烟酒店");
        Screens.openPicker(add, R.id.tv_chck);
        WorkLog.option(0);
        WorkLog.type(add, R.id.et_dd, "品鉴J5西湖烟酒店");
        WorkLog.photo(add, add.findViewById(R.id.photo_recyclerview));
        WorkLog.product(add, R.id.tv_add_product, "江南春黄酒 三年陈", 0, 2);
        Host.click(add, R.id.tv_add_txl);
        // The screen starts a pick on the contacts list, and checking the action and the data
        // confirms the right picker was requested.
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // Answers that pick with a contact URI whose last segment is 7. Contacts.query reads that
        // segment to return the name, and the first selection argument to return the number.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // A second participant is added through the name/phone dialog and confirmed with its ok
        // button.
        Host.click(add, R.id.tv_add_custom);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_name)).setText("刘品鉴");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_tel)).setText("13811112222");
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        WorkLog.save(add, R.id.tv_save);

        JsonObject row = WorkLog.stored("tastings", "place", "品鉴J5西湖烟酒店");
        assertEquals("Saved", row.get("billStatusKey").getAsString());
        assertEquals("1", row.get("storeId").getAsString());
        assertEquals(1, row.getAsJsonArray("products").size());
        JsonArray customers = row.getAsJsonArray("customers");
        // Participants are stored in the order they were added: the picked contact first, then the
        // typed one.
        assertEquals("陈大海", customers.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("13912345678", customers.get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals("刘品鉴", customers.get(1).getAsJsonObject().get("name").getAsString());

        TastingEditActivity edit = WorkLog.openRow(list, "品鉴J5西湖烟酒店", R.id.ll_item);
        RecyclerView people = edit.findViewById(R.id.custom_recyclerview);
        // Submitting before both participants have loaded could send a shorter list, so the test
        // waits for two rows.
        TestBackend.idleUntil(() -> people.getAdapter().getItemCount() == 2);
        WorkLog.locate(edit, "杭州市西湖区文三路100号");
        WorkLog.save(edit, R.id.tv_submit);
        assertEquals("Submited", row.get("billStatusKey").getAsString());

        TastingDetailActivity detail = WorkLog.openRow(list, "品鉴J5西湖烟酒店", R.id.ll_item);
        TestBackend.idleUntil(() -> "品鉴J5西湖烟酒店".equals(WorkLog.text(detail, R.id.tv_dd)));
        View first = WorkLog.item(detail.findViewById(R.id.custom_recyclerview), 0);
        assertEquals("陈大海", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13912345678", ((TextView) first.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.custom_recyclerview)).getAdapter().getItemCount());
    }

    /** The phone's contacts: one person, 陈大海 (_ID 7), with one number (the rest as the media provider stand-in). */
    public static final class Contacts extends Host.MediaProvider {
        /**
         * Serves two lookups. Phone rows are matched by URI prefix and keyed by the first
         * selection argument. Any other URI gets id/name rows keyed by its last path segment. An
         * id other than 7 yields an empty cursor with the same columns.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The phone URI is matched by prefix, so any path under Phone.CONTENT_URI takes this
            // branch.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(args[0])) {
                    c.addRow(new Object[]{7, "13912345678"});
                }
                return c;
            }
            // Any other URI, including the picked contact's, is answered with _ID and DISPLAY_NAME
            // columns.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            if ("7".equals(uri.getLastPathSegment())) {
                c.addRow(new Object[]{7, "陈大海"});
            }
            return c;
        }
    }
}
