/*
 * Stores and loads PassEntity records in the SQLite table pass through Room, mapping each of the
 * 41 entity fields to its own column. Writes take three paths: a full-row upsert that tries the
 * INSERT adapter and falls back to the UPDATE adapter, a delete by pass_id, and a partial update
 * of status and last_activation_date; each runs in its own transaction. Reads rebuild entities
 * column by column: 0/1 integers become Booleans, enum names become constants through the private
 * string converters, and pin_request_mode text becomes a list through the shared
 * StringListConverter. The column order in the SQL, the bind indices and the constructor argument
 * order must change together.
 */
package app.pass.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pass.PassEntity;
import app.pass.PassStatus;
import app.pass.PassSupplier;
import app.pass.PassType;
import app.pass.BffCardProductCode;
import app.pass.converter.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PassDao on one RoomDatabase. Its only state is the database handle, the upsert
 * adapter, the list converter and two reusable statements, all set once in the constructor, so no
 * call leaves data behind for the next one.
 */
public final class PassDaoImpl implements PassDao {
  /**
   * Every query, statement and transaction in this class runs against this one database handle;
   * the transaction calls in the write methods are made on it too.
   */
  private final RoomDatabase __db;

  /**
   * Holds both halves of the upsert: the insertion adapter with its 41-column INSERT and the
   * update adapter keyed on pass_id. Insert calls it inside a transaction so the two halves act as
   * one unit.
   */
  private final EntityUpsertionAdapter<PassEntity> __insertAdapterOfPassEntity;

  /**
   * One converter instance serves both directions: bind turns the pin request list into one text
   * value, and the three readers turn that text back into a list, so the two conversions must stay
   * inverse to each other.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Reusable compiled DELETE for deleteById; each call must acquire it and release it again before
   * another call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable compiled partial UPDATE for save, with the same acquire and release discipline as the
   * delete statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfSave;

  /**
   * Only wires up objects; no SQL runs here. Each statement's text is supplied through createQuery
   * when Room needs to compile it, so a typo in the SQL shows up on first use and not at
   * construction.
   */
  public PassDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room's upsert runs the INSERT first and, when that fails on a unique-key conflict, runs the
    // UPDATE for the same entity instead, so both adapters must bind identical values for columns
    // 1 to 41.
    this.__insertAdapterOfPassEntity = new EntityUpsertionAdapter<PassEntity>(new EntityInsertionAdapter<PassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Lists 41 columns and 41 placeholders; placeholder n is filled by bind index n below. A
        // column that is added, removed or moved here must be matched in both bind methods, in the
        // UPDATE text, in the cursor reads and in the PassEntity constructor calls.
        return "INSERT INTO `pass` (`pass_id`,`internal_id`,`registration_number`,`ciam_uid`,`first_name`,`last_name`,`has_endowment_sharing`,`supplier_pass_number`,`pass_type`,`last_activation_date`,`expiry_date`,`status`,`is_visible_by_consumer`,`design_tag`,`card_number`,`organization_name`,`organization_id`,`supplier`,`parent_supplier_card_number`,`can_unlink`,`pan`,`is_dual`,`has_pin`,`payment_network`,`is_virtual`,`brisavik_pay_eligibility`,`apple_pay_eligibility`,`android_pay_eligibility`,`is_digital_pass`,`is_digital_pass_printed`,`pin_request_mode`,`creation_date`,`is_available_today`,`is_hybrid`,`is_contactless_eligible`,`is_endowment_sharing_active`,`brisavik_top_up_eligibility`,`brisavik_pay_payable`,`consumer_account_id`,`consumer_number`,`product_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 41 from one entity. Nullable object fields bind NULL when absent;
      // Booleans pass through an Integer so that true, false and null become 1, 0 and NULL; enums
      // are stored by constant name; the pin request list goes through the shared converter.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PassEntity entity) {
        if (entity.getPassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPassId());
        }
        if (entity.getInternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInternalId());
        }
        if (entity.getRegistrationNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getRegistrationNumber());
        }
        if (entity.getCiamUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCiamUid());
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLastName());
        }
        final Integer _tmp;
        if (entity.getHasEndowmentSharing() == null) {
          _tmp = null;
        } else {
          // Example: a getHasEndowmentSharing() of Boolean.TRUE gives 1, FALSE gives 0, and null
          // stays null and reaches bindNull, so a later read gives back the same one of the three
          // states.
          _tmp = entity.getHasEndowmentSharing() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (entity.getSupplierPassNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getSupplierPassNumber());
        }
        if (entity.getPassType() == null) {
          stmt.bindNull(9);
        } else {
          // PassType is stored as its constant name; for example FOUR_PART becomes the text
          // FOUR_PART, and stringToPanFormat turns it back on read. A constant not listed in
          // toPanFormatText throws IllegalArgumentException and aborts the whole upsert.
          stmt.bindString(9, PassDaoImpl.this.toPanFormatText(entity.getPassType()));
        }
        // Both dates are bound as integers with no null branch, and the readers likewise take them
        // with getLong and no isNull test, so these two columns are handled as always present.
        stmt.bindLong(10, entity.getLastActivationDate());
        stmt.bindLong(11, entity.getExpiryDate());
        // Status is the only enum bound without a null branch: a null status makes the switch in
        // toStatusText throw NullPointerException during binding, so the statement never executes
        // and the transaction rolls back.
        stmt.bindString(12, PassDaoImpl.this.toStatusText(entity.getStatus()));
        final Integer _tmp_1;
        if (entity.isVisibleByConsumer() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isVisibleByConsumer() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (entity.getDesignTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getDesignTag());
        }
        if (entity.getCardNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCardNumber());
        }
        if (entity.getOrganizationName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getOrganizationName());
        }
        if (entity.getOrganizationId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getOrganizationId());
        }
        if (entity.getSupplier() == null) {
          stmt.bindNull(18);
        } else {
          // Supplier is stored by name through toSupplierText; a NULL here comes back as a null
          // supplier, because the readers check isNull before they call stringToSupplier.
          stmt.bindString(18, PassDaoImpl.this.toSupplierText(entity.getSupplier()));
        }
        if (entity.getParentSupplierCardNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getParentSupplierCardNumber());
        }
        final Integer _tmp_2;
        if (entity.getCanUnlink() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getCanUnlink() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (entity.getPan() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getPan());
        }
        final Integer _tmp_3;
        if (entity.isDual() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isDual() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getHasPin() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getHasPin() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_4);
        }
        if (entity.getPaymentNetwork() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getPaymentNetwork());
        }
        final Integer _tmp_5;
        if (entity.isVirtual() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isVirtual() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getBrisavikPayEligibility() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getBrisavikPayEligibility() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getApplePayEligibility() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getApplePayEligibility() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getAndroidPayEligibility() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getAndroidPayEligibility() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.isDigitalPass() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isDigitalPass() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isDigitalPassPrinted() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isDigitalPassPrinted() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_10);
        }
        // The converter decides how the list becomes one text value; if it returns null, column 31
        // is NULL. On read, a NULL column reaches fromDatabaseValue as null, so both directions
        // must agree on the null case.
        final String _tmp_11 = PassDaoImpl.this.__stringListConverter.toDatabaseValue(entity.getPinRequestMode());
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_11);
        }
        if (entity.getCreationDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getCreationDate());
        }
        final Integer _tmp_12;
        if (entity.getPassAvailableToday() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.getPassAvailableToday() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isHybrid() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isHybrid() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isContactlessEligible() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isContactlessEligible() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_14);
        }
        final Integer _tmp_15;
        if (entity.isEndowmentSharingActive() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.isEndowmentSharingActive() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_15);
        }
        final Integer _tmp_16;
        if (entity.getBrisavikTopUpEligibility() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = entity.getBrisavikTopUpEligibility() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_16);
        }
        final Integer _tmp_17;
        if (entity.getBrisavikPayPayable() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = entity.getBrisavikPayPayable() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_17);
        }
        // The Long is unboxed into bindLong only after the null test, so a missing consumer
        // account id is stored as NULL and not as 0.
        if (entity.getConsumerAccountId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, entity.getConsumerAccountId());
        }
        if (entity.getConsumerNumber() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getConsumerNumber());
        }
        if (entity.getProductCode() == null) {
          stmt.bindNull(41);
        } else {
          // The product code is stored by name through toCategoryText; only RESTAURANT_CARD and
          // GIFT_CARD are listed there, so any other constant throws IllegalArgumentException
          // here.
          stmt.bindString(41, PassDaoImpl.this.toCategoryText(entity.getProductCode()));
        }
      }
    }, new EntityDeletionOrUpdateAdapter<PassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Overwrites all 41 columns, pass_id among them, on the row whose pass_id equals the
        // entity's key. Because the same key value fills both the SET and the WHERE, a full update
        // never moves a row to a different key. There are 42 placeholders in total.
        return "UPDATE `pass` SET `pass_id` = ?,`internal_id` = ?,`registration_number` = ?,`ciam_uid` = ?,`first_name` = ?,`last_name` = ?,`has_endowment_sharing` = ?,`supplier_pass_number` = ?,`pass_type` = ?,`last_activation_date` = ?,`expiry_date` = ?,`status` = ?,`is_visible_by_consumer` = ?,`design_tag` = ?,`card_number` = ?,`organization_name` = ?,`organization_id` = ?,`supplier` = ?,`parent_supplier_card_number` = ?,`can_unlink` = ?,`pan` = ?,`is_dual` = ?,`has_pin` = ?,`payment_network` = ?,`is_virtual` = ?,`brisavik_pay_eligibility` = ?,`apple_pay_eligibility` = ?,`android_pay_eligibility` = ?,`is_digital_pass` = ?,`is_digital_pass_printed` = ?,`pin_request_mode` = ?,`creation_date` = ?,`is_available_today` = ?,`is_hybrid` = ?,`is_contactless_eligible` = ?,`is_endowment_sharing_active` = ?,`brisavik_top_up_eligibility` = ?,`brisavik_pay_payable` = ?,`consumer_account_id` = ?,`consumer_number` = ?,`product_code` = ? WHERE `pass_id` = ?";
      }

      // Binds the same 41 values in the same order as the insertion adapter, then the key again
      // for the WHERE clause. A change to one bind method must be copied to the other, or an
      // entity stored through the update path would hold different data than a first insert.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PassEntity entity) {
        if (entity.getPassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPassId());
        }
        if (entity.getInternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInternalId());
        }
        if (entity.getRegistrationNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getRegistrationNumber());
        }
        if (entity.getCiamUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCiamUid());
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLastName());
        }
        final Integer _tmp;
        if (entity.getHasEndowmentSharing() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasEndowmentSharing() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (entity.getSupplierPassNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getSupplierPassNumber());
        }
        if (entity.getPassType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, PassDaoImpl.this.toPanFormatText(entity.getPassType()));
        }
        stmt.bindLong(10, entity.getLastActivationDate());
        stmt.bindLong(11, entity.getExpiryDate());
        stmt.bindString(12, PassDaoImpl.this.toStatusText(entity.getStatus()));
        final Integer _tmp_1;
        if (entity.isVisibleByConsumer() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isVisibleByConsumer() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (entity.getDesignTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getDesignTag());
        }
        if (entity.getCardNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCardNumber());
        }
        if (entity.getOrganizationName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getOrganizationName());
        }
        if (entity.getOrganizationId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getOrganizationId());
        }
        if (entity.getSupplier() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, PassDaoImpl.this.toSupplierText(entity.getSupplier()));
        }
        if (entity.getParentSupplierCardNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getParentSupplierCardNumber());
        }
        final Integer _tmp_2;
        if (entity.getCanUnlink() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getCanUnlink() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (entity.getPan() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getPan());
        }
        final Integer _tmp_3;
        if (entity.isDual() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isDual() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getHasPin() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getHasPin() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_4);
        }
        if (entity.getPaymentNetwork() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getPaymentNetwork());
        }
        final Integer _tmp_5;
        if (entity.isVirtual() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isVirtual() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getBrisavikPayEligibility() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getBrisavikPayEligibility() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getApplePayEligibility() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getApplePayEligibility() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getAndroidPayEligibility() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getAndroidPayEligibility() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.isDigitalPass() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isDigitalPass() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isDigitalPassPrinted() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isDigitalPassPrinted() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_10);
        }
        final String _tmp_11 = PassDaoImpl.this.__stringListConverter.toDatabaseValue(entity.getPinRequestMode());
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_11);
        }
        if (entity.getCreationDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getCreationDate());
        }
        final Integer _tmp_12;
        if (entity.getPassAvailableToday() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.getPassAvailableToday() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isHybrid() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isHybrid() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isContactlessEligible() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isContactlessEligible() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_14);
        }
        final Integer _tmp_15;
        if (entity.isEndowmentSharingActive() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.isEndowmentSharingActive() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_15);
        }
        final Integer _tmp_16;
        if (entity.getBrisavikTopUpEligibility() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = entity.getBrisavikTopUpEligibility() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_16);
        }
        final Integer _tmp_17;
        if (entity.getBrisavikPayPayable() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = entity.getBrisavikPayPayable() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_17);
        }
        if (entity.getConsumerAccountId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, entity.getConsumerAccountId());
        }
        if (entity.getConsumerNumber() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getConsumerNumber());
        }
        if (entity.getProductCode() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, PassDaoImpl.this.toCategoryText(entity.getProductCode()));
        }
        // WHERE `pass_id` = ?
        if (entity.getPassId() == null) {
          // A null pass_id binds NULL here, and pass_id = NULL is never true in SQL, so such an
          // entity updates no row.
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getPassId());
        }
      }
    });
    // The shared delete statement is compiled once; acquire hands it out and release takes it
    // back, so deleteById does not prepare the SQL again on every call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, filled with the pass id in deleteById. Deleting a key that is not
        // present changes nothing and raises no error.
        final String _query = "DELETE FROM pass WHERE pass_id = ?";
        return _query;
      }
    };
    // This is the partial update used by save. It touches only status and last_activation_date and
    // leaves every other column as stored.
    this.__preparedStmtOfSave = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Each CASE tests a placeholder and, when it is not NULL, takes the next placeholder as
        // the new value; otherwise it keeps the current column. That is why save binds each
        // argument twice. Example: status LOCKED with a null date gives status = 'LOCKED' and
        // leaves last_activation_date unchanged.
        final String _query = "UPDATE pass SET status = CASE WHEN ? IS NOT NULL THEN ? ELSE status END, last_activation_date = CASE WHEN ? IS NOT NULL THEN ? ELSE last_activation_date END WHERE pass_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes a PassStatus as its exact constant name. The six strings must stay identical to the
   * cases in stringToStatus, because stored rows are read back through that method. A constant not
   * listed here throws IllegalArgumentException, and a null argument throws NullPointerException
   * at the switch.
   */
  private String toStatusText(final PassStatus __enumValue) {
    switch (__enumValue) {
      case INACTIVE:
        return "INACTIVE";
      case ACTIVE:
        return "ACTIVE";
      case EXPIRED:
        return "EXPIRED";
      case LOCKED:
        return "LOCKED";
      case UNKNOWN:
        return "UNKNOWN";
      case LOGICALLY_PRODUCED:
        return "LOGICALLY_PRODUCED";
      // Only a PassStatus constant that has no case above reaches this branch; the message
      // includes that constant.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + __enumValue);
    }
  }

  /**
   * Writes a PassSupplier as its constant name for the supplier column. Its three strings pair
   * with the cases in stringToSupplier, and an unlisted constant throws IllegalArgumentException.
   */
  private String toSupplierText(final PassSupplier __enumValue) {
    switch (__enumValue) {
      case FIS:
        return "FIS";
      case PROSODIE:
        return "PROSODIE";
      case PROSODIE_CARTA:
        return "PROSODIE_CARTA";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + __enumValue);
    }
  }

  /**
   * Writes a PassType as its constant name for the pass_type column. The text THREE_PART produced
   * here is also the literal that isEmpty searches for, so renaming that constant would change
   * what isEmpty finds in existing rows.
   */
  private String toPanFormatText(final PassType __enumValue) {
    switch (__enumValue) {
      case THREE_PART:
        return "THREE_PART";
      case FOUR_PART:
        return "FOUR_PART";
      case UNKNOWN_SUPPORT:
        return "UNKNOWN_SUPPORT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + __enumValue);
    }
  }

  /**
   * Writes a BffCardProductCode into product_code. Only two names are known, and they must match
   * the cases in stringToCategory exactly, or stored codes would fail to read back.
   */
  private String toCategoryText(final BffCardProductCode __enumValue) {
    switch (__enumValue) {
      case RESTAURANT_CARD:
        return "RESTAURANT_CARD";
      case GIFT_CARD:
        return "GIFT_CARD";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + __enumValue);
    }
  }

  /**
   * Turns stored status text back into a PassStatus. Matching is exact and case-sensitive: ACTIVE
   * maps, but active does not. Any other text throws IllegalArgumentException, which propagates
   * out of the reader, and a null string throws NullPointerException at the switch.
   */
  private PassStatus stringToStatus(String status) {
    switch (status) {
      case "INACTIVE":
        return PassStatus.INACTIVE;
      case "ACTIVE":
        return PassStatus.ACTIVE;
      case "EXPIRED":
        return PassStatus.EXPIRED;
      case "LOCKED":
        return PassStatus.LOCKED;
      case "UNKNOWN":
        return PassStatus.UNKNOWN;
      case "LOGICALLY_PRODUCED":
        return PassStatus.LOGICALLY_PRODUCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + status);
    }
  }

  /**
   * Reached only for non-NULL supplier cells, because the readers check isNull first. Text outside
   * the three known names throws IllegalArgumentException and fails the whole read.
   */
  private PassSupplier stringToSupplier(String supplier) {
    switch (supplier) {
      case "FIS":
        return PassSupplier.FIS;
      case "PROSODIE":
        return PassSupplier.PROSODIE;
      case "PROSODIE_CARTA":
        return PassSupplier.PROSODIE_CARTA;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + supplier);
    }
  }

  /**
   * The reverse of toPanFormatText, called only for non-NULL pass_type cells. Unknown text, such
   * as a name written before a constant was renamed, throws IllegalArgumentException.
   */
  private PassType stringToPanFormat(String panFormat) {
    switch (panFormat) {
      case "THREE_PART":
        return PassType.THREE_PART;
      case "FOUR_PART":
        return PassType.FOUR_PART;
      case "UNKNOWN_SUPPORT":
        return PassType.UNKNOWN_SUPPORT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + panFormat);
    }
  }

  /**
   * The reverse of toCategoryText, called only for non-NULL product_code cells. Any text other
   * than the two known names throws IllegalArgumentException.
   */
  private BffCardProductCode stringToCategory(String category) {
    switch (category) {
      case "RESTAURANT_CARD":
        return BffCardProductCode.RESTAURANT_CARD;
      case "GIFT_CARD":
        return BffCardProductCode.GIFT_CARD;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + category);
    }
  }

  /**
   * Returns the shared immutable empty list from Collections, so a caller gets no classes and
   * cannot add any.
   */
  public static List<Class<?>> noClasses() {
    return Collections.emptyList();
  }

  // Inserts the pass, or updates the stored row when one with the same pass_id exists.
  @Override
  public void insert(final PassEntity pass) {
    // Room's check fails when this blocking method is called from inside a suspending (coroutine)
    // transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    // The upsert may run an INSERT and then an UPDATE, so both sit in one transaction.
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached and
    // rolls back otherwise, so an exception from binding or from the update leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      __insertAdapterOfPassEntity.upsert(pass);
      // Reached only when upsert returned normally; an exception skips it, so the finally block
      // rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String passId) {
    __db.assertNotSuspendingTransaction();
    // Every acquire is paired with the release in the outer finally, which runs even when the
    // delete throws, so the shared statement stays available for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts. A null passId binds NULL, and because pass_id
    // = NULL is never true, nothing is deleted.
    if (passId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, passId);
    }
    try {
      // The transaction opens inside the try whose finally releases the statement, so a failure in
      // beginTransaction still returns the statement.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, but deleteById returns void, so
        // callers cannot tell whether a row existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void save(final String passId, final PassStatus status, final Long lastActivationDate) {
    __db.assertNotSuspendingTransaction();
    // Binding order follows the SQL exactly: slots 1 and 2 carry the status, 3 and 4 the date, and
    // 5 the key. Example: save("p1", null, 42L) binds NULL, NULL, 42, 42 and "p1", so row p1 keeps
    // its status and gets last_activation_date 42.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSave.acquire();
    int _argIndex = 1;
    // The status text comes from toStatusText, so a stored value always matches a case in
    // stringToStatus. A status that toStatusText does not list throws here, before the statement
    // runs.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PassDaoImpl.this.toStatusText(status));
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PassDaoImpl.this.toStatusText(status));
    }
    _argIndex = 3;
    if (lastActivationDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastActivationDate);
    }
    _argIndex = 4;
    if (lastActivationDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastActivationDate);
    }
    // A null passId binds NULL, which matches no row, so the call then changes nothing.
    _argIndex = 5;
    if (passId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, passId);
    }
    // Same structure as deleteById: the transaction sits inside the try whose finally releases the
    // statement, so both the transaction and the statement are closed on every path.
    try {
      __db.beginTransaction();
      try {
        // When no row has this pass_id, the update changes nothing and save returns normally; it
        // never inserts a row.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSave.release(_stmt);
    }
  }

  /**
   * Returns the pass whose pass_id matches, or null when no row does; LIMIT 1 keeps the result to
   * at most one row.
   */
  @Override
  public PassEntity findById(final String passId) {
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; the finally
    // block gives it back to the pool once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pass WHERE pass_id = ? LIMIT 1", 1);
    int _argIndex = 1;
    // A null passId binds NULL, and pass_id = NULL matches no row, so the method then returns
    // null.
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    // The check runs after binding but before any database access.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the query on the calling thread with no cursor copy and no cancellation
    // signal, so this method blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query selects all columns. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks any of the 41 names, so the call fails
      // as a whole and never builds a partial entity.
      final int _cursorIndexOfPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_id");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_id");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_number");
      final int _cursorIndexOfCiamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "ciam_uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfHasEndowmentSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "has_endowment_sharing");
      final int _cursorIndexOfSupplierPassNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_pass_number");
      final int _cursorIndexOfPassType = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_type");
      final int _cursorIndexOfLastActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_activation_date");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisibleByConsumer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_by_consumer");
      final int _cursorIndexOfDesignTag = CursorUtil.getColumnIndexOrThrow(_cursor, "design_tag");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier");
      final int _cursorIndexOfParentSupplierCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_supplier_card_number");
      final int _cursorIndexOfCanUnlink = CursorUtil.getColumnIndexOrThrow(_cursor, "can_unlink");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfIsDual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dual");
      final int _cursorIndexOfHasPin = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pin");
      final int _cursorIndexOfPaymentNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_network");
      final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_virtual");
      final int _cursorIndexOfBrisavikPayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_pay_eligibility");
      final int _cursorIndexOfApplePayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "apple_pay_eligibility");
      final int _cursorIndexOfAndroidPayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "android_pay_eligibility");
      final int _cursorIndexOfIsDigitalPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital_pass");
      final int _cursorIndexOfIsDigitalPassPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital_pass_printed");
      final int _cursorIndexOfPinRequestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_request_mode");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfIsAvailableToday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_today");
      final int _cursorIndexOfIsHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hybrid");
      final int _cursorIndexOfIsContactlessEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contactless_eligible");
      final int _cursorIndexOfIsEndowmentSharingActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_endowment_sharing_active");
      final int _cursorIndexOfBrisavikTopUpEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_top_up_eligibility");
      final int _cursorIndexOfBrisavikPayPayable = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_pay_payable");
      final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_account_id");
      final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_number");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_code");
      final PassEntity _result;
      // moveToFirst is false only for an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpPassId;
        if (_cursor.isNull(_cursorIndexOfPassId)) {
          _tmpPassId = null;
        } else {
          _tmpPassId = _cursor.getString(_cursorIndexOfPassId);
        }
        final String _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
        }
        final String _tmpRegistrationNumber;
        if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
          _tmpRegistrationNumber = null;
        } else {
          _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
        }
        final String _tmpCiamUid;
        if (_cursor.isNull(_cursorIndexOfCiamUid)) {
          _tmpCiamUid = null;
        } else {
          _tmpCiamUid = _cursor.getString(_cursorIndexOfCiamUid);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final Boolean _tmpHasEndowmentSharing;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasEndowmentSharing)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasEndowmentSharing);
        }
        if (_tmp == null) {
          _tmpHasEndowmentSharing = null;
        } else {
          // Any non-zero integer reads as true: stored 1 gives true, 0 gives false, and an
          // unexpected 2 also gives true, while NULL stays null.
          _tmpHasEndowmentSharing = _tmp != 0;
        }
        final String _tmpSupplierPassNumber;
        if (_cursor.isNull(_cursorIndexOfSupplierPassNumber)) {
          _tmpSupplierPassNumber = null;
        } else {
          _tmpSupplierPassNumber = _cursor.getString(_cursorIndexOfSupplierPassNumber);
        }
        final PassType _tmpPassType;
        if (_cursor.isNull(_cursorIndexOfPassType)) {
          _tmpPassType = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfPassType);
          // A NULL pass_type gives a null PassType without calling the converter; non-NULL text
          // must be one of the three names stringToPanFormat knows.
          _tmpPassType = PassDaoImpl.this.stringToPanFormat(_tmp_1);
        }
        final long _tmpLastActivationDate;
        // Both dates are read with getLong and no isNull test, matching the write side, which
        // never binds them as NULL.
        _tmpLastActivationDate = _cursor.getLong(_cursorIndexOfLastActivationDate);
        final long _tmpExpiryDate;
        _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
        final PassStatus _tmpStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        // Status is the only enum column read without an isNull test, so every stored row must
        // hold one of the six names that stringToStatus accepts; anything else throws and fails
        // the whole lookup.
        _tmpStatus = PassDaoImpl.this.stringToStatus(_tmp_2);
        final Boolean _tmpIsVisibleByConsumer;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsVisibleByConsumer)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisibleByConsumer);
        }
        if (_tmp_3 == null) {
          _tmpIsVisibleByConsumer = null;
        } else {
          _tmpIsVisibleByConsumer = _tmp_3 != 0;
        }
        final String _tmpDesignTag;
        if (_cursor.isNull(_cursorIndexOfDesignTag)) {
          _tmpDesignTag = null;
        } else {
          _tmpDesignTag = _cursor.getString(_cursorIndexOfDesignTag);
        }
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final String _tmpOrganizationName;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganizationName = null;
        } else {
          _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final PassSupplier _tmpSupplier;
        if (_cursor.isNull(_cursorIndexOfSupplier)) {
          _tmpSupplier = null;
        } else {
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSupplier);
          _tmpSupplier = PassDaoImpl.this.stringToSupplier(_tmp_4);
        }
        final String _tmpParentSupplierCardNumber;
        if (_cursor.isNull(_cursorIndexOfParentSupplierCardNumber)) {
          _tmpParentSupplierCardNumber = null;
        } else {
          _tmpParentSupplierCardNumber = _cursor.getString(_cursorIndexOfParentSupplierCardNumber);
        }
        final Boolean _tmpCanUnlink;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCanUnlink)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCanUnlink);
        }
        if (_tmp_5 == null) {
          _tmpCanUnlink = null;
        } else {
          _tmpCanUnlink = _tmp_5 != 0;
        }
        final String _tmpPan;
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null;
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
        }
        final Boolean _tmpIsDual;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDual)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDual);
        }
        if (_tmp_6 == null) {
          _tmpIsDual = null;
        } else {
          _tmpIsDual = _tmp_6 != 0;
        }
        final Boolean _tmpHasPin;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasPin)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasPin);
        }
        if (_tmp_7 == null) {
          _tmpHasPin = null;
        } else {
          _tmpHasPin = _tmp_7 != 0;
        }
        final String _tmpPaymentNetwork;
        if (_cursor.isNull(_cursorIndexOfPaymentNetwork)) {
          _tmpPaymentNetwork = null;
        } else {
          _tmpPaymentNetwork = _cursor.getString(_cursorIndexOfPaymentNetwork);
        }
        final Boolean _tmpIsVirtual;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtual);
        }
        if (_tmp_8 == null) {
          _tmpIsVirtual = null;
        } else {
          _tmpIsVirtual = _tmp_8 != 0;
        }
        final Boolean _tmpBrisavikPayEligibility;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfBrisavikPayEligibility)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfBrisavikPayEligibility);
        }
        if (_tmp_9 == null) {
          _tmpBrisavikPayEligibility = null;
        } else {
          _tmpBrisavikPayEligibility = _tmp_9 != 0;
        }
        final Boolean _tmpApplePayEligibility;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfApplePayEligibility)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfApplePayEligibility);
        }
        if (_tmp_10 == null) {
          _tmpApplePayEligibility = null;
        } else {
          _tmpApplePayEligibility = _tmp_10 != 0;
        }
        final Boolean _tmpAndroidPayEligibility;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAndroidPayEligibility)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfAndroidPayEligibility);
        }
        if (_tmp_11 == null) {
          _tmpAndroidPayEligibility = null;
        } else {
          _tmpAndroidPayEligibility = _tmp_11 != 0;
        }
        final Boolean _tmpIsDigitalPass;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsDigitalPass)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsDigitalPass);
        }
        if (_tmp_12 == null) {
          _tmpIsDigitalPass = null;
        } else {
          _tmpIsDigitalPass = _tmp_12 != 0;
        }
        final Boolean _tmpIsDigitalPassPrinted;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDigitalPassPrinted)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDigitalPassPrinted);
        }
        if (_tmp_13 == null) {
          _tmpIsDigitalPassPrinted = null;
        } else {
          _tmpIsDigitalPassPrinted = _tmp_13 != 0;
        }
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfPinRequestMode)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfPinRequestMode);
        }
        final List<String> _tmpPinRequestMode;
        // The converter receives the raw text, or null for a NULL column, and its result goes into
        // the entity as is, so the list's null and empty cases are whatever fromDatabaseValue
        // returns.
        _tmpPinRequestMode = __stringListConverter.fromDatabaseValue(_tmp_14);
        final String _tmpCreationDate;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmpCreationDate = null;
        } else {
          _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        }
        final Boolean _tmpPassAvailableToday;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfIsAvailableToday)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsAvailableToday);
        }
        if (_tmp_15 == null) {
          _tmpPassAvailableToday = null;
        } else {
          _tmpPassAvailableToday = _tmp_15 != 0;
        }
        final Boolean _tmpIsHybrid;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfIsHybrid)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsHybrid);
        }
        if (_tmp_16 == null) {
          _tmpIsHybrid = null;
        } else {
          _tmpIsHybrid = _tmp_16 != 0;
        }
        final Boolean _tmpIsContactlessEligible;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIsContactlessEligible)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsContactlessEligible);
        }
        if (_tmp_17 == null) {
          _tmpIsContactlessEligible = null;
        } else {
          _tmpIsContactlessEligible = _tmp_17 != 0;
        }
        final Boolean _tmpIsEndowmentSharingActive;
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfIsEndowmentSharingActive)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsEndowmentSharingActive);
        }
        if (_tmp_18 == null) {
          _tmpIsEndowmentSharingActive = null;
        } else {
          _tmpIsEndowmentSharingActive = _tmp_18 != 0;
        }
        final Boolean _tmpBrisavikTopUpEligibility;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfBrisavikTopUpEligibility)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfBrisavikTopUpEligibility);
        }
        if (_tmp_19 == null) {
          _tmpBrisavikTopUpEligibility = null;
        } else {
          _tmpBrisavikTopUpEligibility = _tmp_19 != 0;
        }
        final Boolean _tmpBrisavikPayPayable;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfBrisavikPayPayable)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfBrisavikPayPayable);
        }
        if (_tmp_20 == null) {
          _tmpBrisavikPayPayable = null;
        } else {
          _tmpBrisavikPayPayable = _tmp_20 != 0;
        }
        final Long _tmpConsumerAccountId;
        if (_cursor.isNull(_cursorIndexOfConsumerAccountId)) {
          _tmpConsumerAccountId = null;
        } else {
          // consumer_account_id is read through getLong only after the isNull test, so a NULL cell
          // becomes a null Long and not 0.
          _tmpConsumerAccountId = _cursor.getLong(_cursorIndexOfConsumerAccountId);
        }
        final String _tmpConsumerNumber;
        if (_cursor.isNull(_cursorIndexOfConsumerNumber)) {
          _tmpConsumerNumber = null;
        } else {
          _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
        }
        final BffCardProductCode _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          final String _tmp_21;
          _tmp_21 = _cursor.getString(_cursorIndexOfProductCode);
          _tmpProductCode = PassDaoImpl.this.stringToCategory(_tmp_21);
        }
        // Arguments are passed by position, in the same order as the INSERT column list.
        // PassEntity's constructor must keep this parameter order, because swapping two parameters
        // of the same type would still compile and quietly mix up the fields.
        _result = new PassEntity(_tmpPassId,_tmpInternalId,_tmpRegistrationNumber,_tmpCiamUid,_tmpFirstName,_tmpLastName,_tmpHasEndowmentSharing,_tmpSupplierPassNumber,_tmpPassType,_tmpLastActivationDate,_tmpExpiryDate,_tmpStatus,_tmpIsVisibleByConsumer,_tmpDesignTag,_tmpCardNumber,_tmpOrganizationName,_tmpOrganizationId,_tmpSupplier,_tmpParentSupplierCardNumber,_tmpCanUnlink,_tmpPan,_tmpIsDual,_tmpHasPin,_tmpPaymentNetwork,_tmpIsVirtual,_tmpBrisavikPayEligibility,_tmpApplePayEligibility,_tmpAndroidPayEligibility,_tmpIsDigitalPass,_tmpIsDigitalPassPrinted,_tmpPinRequestMode,_tmpCreationDate,_tmpPassAvailableToday,_tmpIsHybrid,_tmpIsContactlessEligible,_tmpIsEndowmentSharingActive,_tmpBrisavikTopUpEligibility,_tmpBrisavikPayPayable,_tmpConsumerAccountId,_tmpConsumerNumber,_tmpProductCode);
      } else {
        // No row matched, so the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, including exceptions from the string converters, so neither the cursor
      // nor the pooled query object is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as findById, but the row is chosen by matching the code argument
   * against internal_id rather than pass_id.
   */
  @Override
  public PassEntity findByCode(final String code) {
    // If several rows share one internal_id, LIMIT 1 with no ORDER BY returns one of them, and
    // SQLite does not define which.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pass WHERE internal_id = ? LIMIT 1", 1);
    int _argIndex = 1;
    // A null code binds NULL, and internal_id = NULL is never true, so the method then returns
    // null, even if some rows store a NULL internal_id.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_id");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_id");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_number");
      final int _cursorIndexOfCiamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "ciam_uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfHasEndowmentSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "has_endowment_sharing");
      final int _cursorIndexOfSupplierPassNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_pass_number");
      final int _cursorIndexOfPassType = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_type");
      final int _cursorIndexOfLastActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_activation_date");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisibleByConsumer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_by_consumer");
      final int _cursorIndexOfDesignTag = CursorUtil.getColumnIndexOrThrow(_cursor, "design_tag");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier");
      final int _cursorIndexOfParentSupplierCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_supplier_card_number");
      final int _cursorIndexOfCanUnlink = CursorUtil.getColumnIndexOrThrow(_cursor, "can_unlink");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfIsDual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dual");
      final int _cursorIndexOfHasPin = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pin");
      final int _cursorIndexOfPaymentNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_network");
      final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_virtual");
      final int _cursorIndexOfBrisavikPayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_pay_eligibility");
      final int _cursorIndexOfApplePayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "apple_pay_eligibility");
      final int _cursorIndexOfAndroidPayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "android_pay_eligibility");
      final int _cursorIndexOfIsDigitalPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital_pass");
      final int _cursorIndexOfIsDigitalPassPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital_pass_printed");
      final int _cursorIndexOfPinRequestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_request_mode");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfIsAvailableToday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_today");
      final int _cursorIndexOfIsHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hybrid");
      final int _cursorIndexOfIsContactlessEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contactless_eligible");
      final int _cursorIndexOfIsEndowmentSharingActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_endowment_sharing_active");
      final int _cursorIndexOfBrisavikTopUpEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_top_up_eligibility");
      final int _cursorIndexOfBrisavikPayPayable = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_pay_payable");
      final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_account_id");
      final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_number");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_code");
      final PassEntity _result;
      // From here the row is decoded exactly as in findById; any change to the decoding must be
      // made in all three readers so that they stay consistent.
      if (_cursor.moveToFirst()) {
        final String _tmpPassId;
        if (_cursor.isNull(_cursorIndexOfPassId)) {
          _tmpPassId = null;
        } else {
          _tmpPassId = _cursor.getString(_cursorIndexOfPassId);
        }
        final String _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
        }
        final String _tmpRegistrationNumber;
        if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
          _tmpRegistrationNumber = null;
        } else {
          _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
        }
        final String _tmpCiamUid;
        if (_cursor.isNull(_cursorIndexOfCiamUid)) {
          _tmpCiamUid = null;
        } else {
          _tmpCiamUid = _cursor.getString(_cursorIndexOfCiamUid);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final Boolean _tmpHasEndowmentSharing;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasEndowmentSharing)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasEndowmentSharing);
        }
        if (_tmp == null) {
          _tmpHasEndowmentSharing = null;
        } else {
          _tmpHasEndowmentSharing = _tmp != 0;
        }
        final String _tmpSupplierPassNumber;
        if (_cursor.isNull(_cursorIndexOfSupplierPassNumber)) {
          _tmpSupplierPassNumber = null;
        } else {
          _tmpSupplierPassNumber = _cursor.getString(_cursorIndexOfSupplierPassNumber);
        }
        final PassType _tmpPassType;
        if (_cursor.isNull(_cursorIndexOfPassType)) {
          _tmpPassType = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfPassType);
          // Like findById, this reader throws IllegalArgumentException for pass_type text that
          // stringToPanFormat does not list, instead of returning null.
          _tmpPassType = PassDaoImpl.this.stringToPanFormat(_tmp_1);
        }
        final long _tmpLastActivationDate;
        _tmpLastActivationDate = _cursor.getLong(_cursorIndexOfLastActivationDate);
        final long _tmpExpiryDate;
        _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
        final PassStatus _tmpStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = PassDaoImpl.this.stringToStatus(_tmp_2);
        final Boolean _tmpIsVisibleByConsumer;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsVisibleByConsumer)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisibleByConsumer);
        }
        if (_tmp_3 == null) {
          _tmpIsVisibleByConsumer = null;
        } else {
          _tmpIsVisibleByConsumer = _tmp_3 != 0;
        }
        final String _tmpDesignTag;
        if (_cursor.isNull(_cursorIndexOfDesignTag)) {
          _tmpDesignTag = null;
        } else {
          _tmpDesignTag = _cursor.getString(_cursorIndexOfDesignTag);
        }
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final String _tmpOrganizationName;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganizationName = null;
        } else {
          _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final PassSupplier _tmpSupplier;
        if (_cursor.isNull(_cursorIndexOfSupplier)) {
          _tmpSupplier = null;
        } else {
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSupplier);
          _tmpSupplier = PassDaoImpl.this.stringToSupplier(_tmp_4);
        }
        final String _tmpParentSupplierCardNumber;
        if (_cursor.isNull(_cursorIndexOfParentSupplierCardNumber)) {
          _tmpParentSupplierCardNumber = null;
        } else {
          _tmpParentSupplierCardNumber = _cursor.getString(_cursorIndexOfParentSupplierCardNumber);
        }
        final Boolean _tmpCanUnlink;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCanUnlink)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCanUnlink);
        }
        if (_tmp_5 == null) {
          _tmpCanUnlink = null;
        } else {
          _tmpCanUnlink = _tmp_5 != 0;
        }
        final String _tmpPan;
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null;
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
        }
        final Boolean _tmpIsDual;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDual)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDual);
        }
        if (_tmp_6 == null) {
          _tmpIsDual = null;
        } else {
          _tmpIsDual = _tmp_6 != 0;
        }
        final Boolean _tmpHasPin;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasPin)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasPin);
        }
        if (_tmp_7 == null) {
          _tmpHasPin = null;
        } else {
          _tmpHasPin = _tmp_7 != 0;
        }
        final String _tmpPaymentNetwork;
        if (_cursor.isNull(_cursorIndexOfPaymentNetwork)) {
          _tmpPaymentNetwork = null;
        } else {
          _tmpPaymentNetwork = _cursor.getString(_cursorIndexOfPaymentNetwork);
        }
        final Boolean _tmpIsVirtual;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtual);
        }
        if (_tmp_8 == null) {
          _tmpIsVirtual = null;
        } else {
          _tmpIsVirtual = _tmp_8 != 0;
        }
        final Boolean _tmpBrisavikPayEligibility;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfBrisavikPayEligibility)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfBrisavikPayEligibility);
        }
        if (_tmp_9 == null) {
          _tmpBrisavikPayEligibility = null;
        } else {
          _tmpBrisavikPayEligibility = _tmp_9 != 0;
        }
        final Boolean _tmpApplePayEligibility;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfApplePayEligibility)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfApplePayEligibility);
        }
        if (_tmp_10 == null) {
          _tmpApplePayEligibility = null;
        } else {
          _tmpApplePayEligibility = _tmp_10 != 0;
        }
        final Boolean _tmpAndroidPayEligibility;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAndroidPayEligibility)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfAndroidPayEligibility);
        }
        if (_tmp_11 == null) {
          _tmpAndroidPayEligibility = null;
        } else {
          _tmpAndroidPayEligibility = _tmp_11 != 0;
        }
        final Boolean _tmpIsDigitalPass;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsDigitalPass)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsDigitalPass);
        }
        if (_tmp_12 == null) {
          _tmpIsDigitalPass = null;
        } else {
          _tmpIsDigitalPass = _tmp_12 != 0;
        }
        final Boolean _tmpIsDigitalPassPrinted;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDigitalPassPrinted)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDigitalPassPrinted);
        }
        if (_tmp_13 == null) {
          _tmpIsDigitalPassPrinted = null;
        } else {
          _tmpIsDigitalPassPrinted = _tmp_13 != 0;
        }
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfPinRequestMode)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfPinRequestMode);
        }
        final List<String> _tmpPinRequestMode;
        _tmpPinRequestMode = __stringListConverter.fromDatabaseValue(_tmp_14);
        final String _tmpCreationDate;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmpCreationDate = null;
        } else {
          _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        }
        final Boolean _tmpPassAvailableToday;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfIsAvailableToday)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsAvailableToday);
        }
        if (_tmp_15 == null) {
          _tmpPassAvailableToday = null;
        } else {
          _tmpPassAvailableToday = _tmp_15 != 0;
        }
        final Boolean _tmpIsHybrid;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfIsHybrid)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsHybrid);
        }
        if (_tmp_16 == null) {
          _tmpIsHybrid = null;
        } else {
          _tmpIsHybrid = _tmp_16 != 0;
        }
        final Boolean _tmpIsContactlessEligible;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIsContactlessEligible)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsContactlessEligible);
        }
        if (_tmp_17 == null) {
          _tmpIsContactlessEligible = null;
        } else {
          _tmpIsContactlessEligible = _tmp_17 != 0;
        }
        final Boolean _tmpIsEndowmentSharingActive;
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfIsEndowmentSharingActive)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsEndowmentSharingActive);
        }
        if (_tmp_18 == null) {
          _tmpIsEndowmentSharingActive = null;
        } else {
          _tmpIsEndowmentSharingActive = _tmp_18 != 0;
        }
        final Boolean _tmpBrisavikTopUpEligibility;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfBrisavikTopUpEligibility)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfBrisavikTopUpEligibility);
        }
        if (_tmp_19 == null) {
          _tmpBrisavikTopUpEligibility = null;
        } else {
          _tmpBrisavikTopUpEligibility = _tmp_19 != 0;
        }
        final Boolean _tmpBrisavikPayPayable;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfBrisavikPayPayable)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfBrisavikPayPayable);
        }
        if (_tmp_20 == null) {
          _tmpBrisavikPayPayable = null;
        } else {
          _tmpBrisavikPayPayable = _tmp_20 != 0;
        }
        final Long _tmpConsumerAccountId;
        if (_cursor.isNull(_cursorIndexOfConsumerAccountId)) {
          _tmpConsumerAccountId = null;
        } else {
          _tmpConsumerAccountId = _cursor.getLong(_cursorIndexOfConsumerAccountId);
        }
        final String _tmpConsumerNumber;
        if (_cursor.isNull(_cursorIndexOfConsumerNumber)) {
          _tmpConsumerNumber = null;
        } else {
          _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
        }
        final BffCardProductCode _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          final String _tmp_21;
          _tmp_21 = _cursor.getString(_cursorIndexOfProductCode);
          _tmpProductCode = PassDaoImpl.this.stringToCategory(_tmp_21);
        }
        _result = new PassEntity(_tmpPassId,_tmpInternalId,_tmpRegistrationNumber,_tmpCiamUid,_tmpFirstName,_tmpLastName,_tmpHasEndowmentSharing,_tmpSupplierPassNumber,_tmpPassType,_tmpLastActivationDate,_tmpExpiryDate,_tmpStatus,_tmpIsVisibleByConsumer,_tmpDesignTag,_tmpCardNumber,_tmpOrganizationName,_tmpOrganizationId,_tmpSupplier,_tmpParentSupplierCardNumber,_tmpCanUnlink,_tmpPan,_tmpIsDual,_tmpHasPin,_tmpPaymentNetwork,_tmpIsVirtual,_tmpBrisavikPayEligibility,_tmpApplePayEligibility,_tmpAndroidPayEligibility,_tmpIsDigitalPass,_tmpIsDigitalPassPrinted,_tmpPinRequestMode,_tmpCreationDate,_tmpPassAvailableToday,_tmpIsHybrid,_tmpIsContactlessEligible,_tmpIsEndowmentSharingActive,_tmpBrisavikTopUpEligibility,_tmpBrisavikPayPayable,_tmpConsumerAccountId,_tmpConsumerNumber,_tmpProductCode);
      } else {
        // No row has this internal_id, so the result is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of pass into a new list, in whatever order SQLite returns them, because the
   * query has no ORDER BY.
   */
  @Override
  public List<PassEntity> getAll() {
    // The query takes no arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pass", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_id");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_id");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_number");
      final int _cursorIndexOfCiamUid = CursorUtil.getColumnIndexOrThrow(_cursor, "ciam_uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfHasEndowmentSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "has_endowment_sharing");
      final int _cursorIndexOfSupplierPassNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_pass_number");
      final int _cursorIndexOfPassType = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_type");
      final int _cursorIndexOfLastActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_activation_date");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisibleByConsumer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_by_consumer");
      final int _cursorIndexOfDesignTag = CursorUtil.getColumnIndexOrThrow(_cursor, "design_tag");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier");
      final int _cursorIndexOfParentSupplierCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_supplier_card_number");
      final int _cursorIndexOfCanUnlink = CursorUtil.getColumnIndexOrThrow(_cursor, "can_unlink");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfIsDual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dual");
      final int _cursorIndexOfHasPin = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pin");
      final int _cursorIndexOfPaymentNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_network");
      final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_virtual");
      final int _cursorIndexOfBrisavikPayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_pay_eligibility");
      final int _cursorIndexOfApplePayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "apple_pay_eligibility");
      final int _cursorIndexOfAndroidPayEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "android_pay_eligibility");
      final int _cursorIndexOfIsDigitalPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital_pass");
      final int _cursorIndexOfIsDigitalPassPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital_pass_printed");
      final int _cursorIndexOfPinRequestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_request_mode");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfIsAvailableToday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_today");
      final int _cursorIndexOfIsHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hybrid");
      final int _cursorIndexOfIsContactlessEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contactless_eligible");
      final int _cursorIndexOfIsEndowmentSharingActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_endowment_sharing_active");
      final int _cursorIndexOfBrisavikTopUpEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_top_up_eligibility");
      final int _cursorIndexOfBrisavikPayPayable = CursorUtil.getColumnIndexOrThrow(_cursor, "brisavik_pay_payable");
      final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_account_id");
      final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_number");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_code");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<PassEntity> _result = new ArrayList<PassEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits row one first and returns
      // false after the last row.
      while (_cursor.moveToNext()) {
        final PassEntity _item;
        final String _tmpPassId;
        if (_cursor.isNull(_cursorIndexOfPassId)) {
          _tmpPassId = null;
        } else {
          _tmpPassId = _cursor.getString(_cursorIndexOfPassId);
        }
        final String _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
        }
        final String _tmpRegistrationNumber;
        if (_cursor.isNull(_cursorIndexOfRegistrationNumber)) {
          _tmpRegistrationNumber = null;
        } else {
          _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
        }
        final String _tmpCiamUid;
        if (_cursor.isNull(_cursorIndexOfCiamUid)) {
          _tmpCiamUid = null;
        } else {
          _tmpCiamUid = _cursor.getString(_cursorIndexOfCiamUid);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final Boolean _tmpHasEndowmentSharing;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasEndowmentSharing)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasEndowmentSharing);
        }
        if (_tmp == null) {
          _tmpHasEndowmentSharing = null;
        } else {
          _tmpHasEndowmentSharing = _tmp != 0;
        }
        final String _tmpSupplierPassNumber;
        if (_cursor.isNull(_cursorIndexOfSupplierPassNumber)) {
          _tmpSupplierPassNumber = null;
        } else {
          _tmpSupplierPassNumber = _cursor.getString(_cursorIndexOfSupplierPassNumber);
        }
        final PassType _tmpPassType;
        if (_cursor.isNull(_cursorIndexOfPassType)) {
          _tmpPassType = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfPassType);
          _tmpPassType = PassDaoImpl.this.stringToPanFormat(_tmp_1);
        }
        final long _tmpLastActivationDate;
        _tmpLastActivationDate = _cursor.getLong(_cursorIndexOfLastActivationDate);
        final long _tmpExpiryDate;
        _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
        final PassStatus _tmpStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        // A single row whose status, supplier, pass type or product code text is not recognised
        // throws out of the loop, so getAll fails instead of returning the rows decoded so far.
        _tmpStatus = PassDaoImpl.this.stringToStatus(_tmp_2);
        final Boolean _tmpIsVisibleByConsumer;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsVisibleByConsumer)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisibleByConsumer);
        }
        if (_tmp_3 == null) {
          _tmpIsVisibleByConsumer = null;
        } else {
          _tmpIsVisibleByConsumer = _tmp_3 != 0;
        }
        final String _tmpDesignTag;
        if (_cursor.isNull(_cursorIndexOfDesignTag)) {
          _tmpDesignTag = null;
        } else {
          _tmpDesignTag = _cursor.getString(_cursorIndexOfDesignTag);
        }
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final String _tmpOrganizationName;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganizationName = null;
        } else {
          _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final PassSupplier _tmpSupplier;
        if (_cursor.isNull(_cursorIndexOfSupplier)) {
          _tmpSupplier = null;
        } else {
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSupplier);
          _tmpSupplier = PassDaoImpl.this.stringToSupplier(_tmp_4);
        }
        final String _tmpParentSupplierCardNumber;
        if (_cursor.isNull(_cursorIndexOfParentSupplierCardNumber)) {
          _tmpParentSupplierCardNumber = null;
        } else {
          _tmpParentSupplierCardNumber = _cursor.getString(_cursorIndexOfParentSupplierCardNumber);
        }
        final Boolean _tmpCanUnlink;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCanUnlink)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCanUnlink);
        }
        if (_tmp_5 == null) {
          _tmpCanUnlink = null;
        } else {
          _tmpCanUnlink = _tmp_5 != 0;
        }
        final String _tmpPan;
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null;
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
        }
        final Boolean _tmpIsDual;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDual)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDual);
        }
        if (_tmp_6 == null) {
          _tmpIsDual = null;
        } else {
          _tmpIsDual = _tmp_6 != 0;
        }
        final Boolean _tmpHasPin;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasPin)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasPin);
        }
        if (_tmp_7 == null) {
          _tmpHasPin = null;
        } else {
          _tmpHasPin = _tmp_7 != 0;
        }
        final String _tmpPaymentNetwork;
        if (_cursor.isNull(_cursorIndexOfPaymentNetwork)) {
          _tmpPaymentNetwork = null;
        } else {
          _tmpPaymentNetwork = _cursor.getString(_cursorIndexOfPaymentNetwork);
        }
        final Boolean _tmpIsVirtual;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtual);
        }
        if (_tmp_8 == null) {
          _tmpIsVirtual = null;
        } else {
          _tmpIsVirtual = _tmp_8 != 0;
        }
        final Boolean _tmpBrisavikPayEligibility;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfBrisavikPayEligibility)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfBrisavikPayEligibility);
        }
        if (_tmp_9 == null) {
          _tmpBrisavikPayEligibility = null;
        } else {
          _tmpBrisavikPayEligibility = _tmp_9 != 0;
        }
        final Boolean _tmpApplePayEligibility;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfApplePayEligibility)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfApplePayEligibility);
        }
        if (_tmp_10 == null) {
          _tmpApplePayEligibility = null;
        } else {
          _tmpApplePayEligibility = _tmp_10 != 0;
        }
        final Boolean _tmpAndroidPayEligibility;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAndroidPayEligibility)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfAndroidPayEligibility);
        }
        if (_tmp_11 == null) {
          _tmpAndroidPayEligibility = null;
        } else {
          _tmpAndroidPayEligibility = _tmp_11 != 0;
        }
        final Boolean _tmpIsDigitalPass;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsDigitalPass)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsDigitalPass);
        }
        if (_tmp_12 == null) {
          _tmpIsDigitalPass = null;
        } else {
          _tmpIsDigitalPass = _tmp_12 != 0;
        }
        final Boolean _tmpIsDigitalPassPrinted;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDigitalPassPrinted)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDigitalPassPrinted);
        }
        if (_tmp_13 == null) {
          _tmpIsDigitalPassPrinted = null;
        } else {
          _tmpIsDigitalPassPrinted = _tmp_13 != 0;
        }
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfPinRequestMode)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfPinRequestMode);
        }
        final List<String> _tmpPinRequestMode;
        // Each row's pin_request_mode text is converted separately by the one shared converter
        // instance.
        _tmpPinRequestMode = __stringListConverter.fromDatabaseValue(_tmp_14);
        final String _tmpCreationDate;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmpCreationDate = null;
        } else {
          _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        }
        final Boolean _tmpPassAvailableToday;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfIsAvailableToday)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsAvailableToday);
        }
        if (_tmp_15 == null) {
          _tmpPassAvailableToday = null;
        } else {
          _tmpPassAvailableToday = _tmp_15 != 0;
        }
        final Boolean _tmpIsHybrid;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfIsHybrid)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsHybrid);
        }
        if (_tmp_16 == null) {
          _tmpIsHybrid = null;
        } else {
          _tmpIsHybrid = _tmp_16 != 0;
        }
        final Boolean _tmpIsContactlessEligible;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIsContactlessEligible)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsContactlessEligible);
        }
        if (_tmp_17 == null) {
          _tmpIsContactlessEligible = null;
        } else {
          _tmpIsContactlessEligible = _tmp_17 != 0;
        }
        final Boolean _tmpIsEndowmentSharingActive;
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfIsEndowmentSharingActive)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsEndowmentSharingActive);
        }
        if (_tmp_18 == null) {
          _tmpIsEndowmentSharingActive = null;
        } else {
          _tmpIsEndowmentSharingActive = _tmp_18 != 0;
        }
        final Boolean _tmpBrisavikTopUpEligibility;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfBrisavikTopUpEligibility)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfBrisavikTopUpEligibility);
        }
        if (_tmp_19 == null) {
          _tmpBrisavikTopUpEligibility = null;
        } else {
          _tmpBrisavikTopUpEligibility = _tmp_19 != 0;
        }
        final Boolean _tmpBrisavikPayPayable;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfBrisavikPayPayable)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfBrisavikPayPayable);
        }
        if (_tmp_20 == null) {
          _tmpBrisavikPayPayable = null;
        } else {
          _tmpBrisavikPayPayable = _tmp_20 != 0;
        }
        final Long _tmpConsumerAccountId;
        if (_cursor.isNull(_cursorIndexOfConsumerAccountId)) {
          _tmpConsumerAccountId = null;
        } else {
          _tmpConsumerAccountId = _cursor.getLong(_cursorIndexOfConsumerAccountId);
        }
        final String _tmpConsumerNumber;
        if (_cursor.isNull(_cursorIndexOfConsumerNumber)) {
          _tmpConsumerNumber = null;
        } else {
          _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
        }
        final BffCardProductCode _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          final String _tmp_21;
          _tmp_21 = _cursor.getString(_cursorIndexOfProductCode);
          _tmpProductCode = PassDaoImpl.this.stringToCategory(_tmp_21);
        }
        // Each row gets its own PassEntity; all 41 local values are declared anew on every pass
        // through the loop, so nothing carries over from one row to the next.
        _item = new PassEntity(_tmpPassId,_tmpInternalId,_tmpRegistrationNumber,_tmpCiamUid,_tmpFirstName,_tmpLastName,_tmpHasEndowmentSharing,_tmpSupplierPassNumber,_tmpPassType,_tmpLastActivationDate,_tmpExpiryDate,_tmpStatus,_tmpIsVisibleByConsumer,_tmpDesignTag,_tmpCardNumber,_tmpOrganizationName,_tmpOrganizationId,_tmpSupplier,_tmpParentSupplierCardNumber,_tmpCanUnlink,_tmpPan,_tmpIsDual,_tmpHasPin,_tmpPaymentNetwork,_tmpIsVirtual,_tmpBrisavikPayEligibility,_tmpApplePayEligibility,_tmpAndroidPayEligibility,_tmpIsDigitalPass,_tmpIsDigitalPassPrinted,_tmpPinRequestMode,_tmpCreationDate,_tmpPassAvailableToday,_tmpIsHybrid,_tmpIsContactlessEligible,_tmpIsEndowmentSharingActive,_tmpBrisavikTopUpEligibility,_tmpBrisavikPayPayable,_tmpConsumerAccountId,_tmpConsumerNumber,_tmpProductCode);
        _result.add(_item);
      }
      // The list belongs to the caller: it is an ArrayList created for this call and is still
      // valid after the cursor is closed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // True when at least one stored pass has pass_type THREE_PART.
  @Override
  public boolean isEmpty() {
    // EXISTS always yields a single row holding 0 or 1 and stops at the first match. The literal
    // THREE_PART must equal what toPanFormatText writes for PassType.THREE_PART.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM pass WHERE pass_type = 'THREE_PART' LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs before the query, as in the other readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is read by position because the EXISTS expression has no column name of its
        // own.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // The EXISTS form always returns one row, so this false default would apply only if the
        // cursor came back empty.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // True when the pass table holds at least one row.
  @Override
  public boolean hasPendingChanges() {
    // EXISTS stops at the first row it finds, so the cost does not grow with the size of the
    // table.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM pass LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A value of 1 means the table holds at least one row; 0 and the empty-cursor default both
      // give false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every exit, as in the other
      // readers.
      _cursor.close();
      _statement.release();
    }
  }
}
