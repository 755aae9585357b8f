/*
 * Reads the device's contacts through the ContentResolver and flattens them into one ContactEntity
 * per accepted phone number or email address. searchAll walks the Contacts table. For each row it
 * calls getPhoneNumbers while the cursor is still on that row, then calls getEmails. Each of those
 * runs its own query filtered by the contact id. Every cursor is closed by use, and exceptions are
 * printed and swallowed, so the caller gets whatever was gathered.
 */
package com.brarilia.brarilia.data.contacts.datasource.local

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telephony.PhoneNumberUtils
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

class ContactsContentResolver internal constructor(
    private val contentResolver: ContentResolver,
) {
    /**
     * Returns one entity per accepted email row of the given contact, with only id, name and email
     * set; a null cursor or zero rows gives an empty list.
     */
    private fun getEmails(
        id: String,
        name: String,
    ): List<ContactEntity> {
        val entities = mutableListOf<ContactEntity>()
        val emailCursor =
            contentResolver.query(
                Email.CONTENT_URI,
                null,
                Email.CONTACT_ID + "=?",
                arrayOf(id),
                null,
            )
        emailCursor?.use {
            if (emailCursor.count > 0) {
                try {
                    while (emailCursor.moveToNext()) {
                        val email = emailCursor.getString(emailCursor.getColumnIndexOrThrow(Email.DATA))
                        // A row is kept only when u.P accepts the address with the pattern passed
                        // here.
                        if (u.P(email, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")) {
                            entities.add(
                                ContactEntity(
                                    id = id,
                                    name = name,
                                    email = email,
                                ),
                            )
                        }
                    }
                } catch (e: Exception) {
                    // An exception stops the row walk, but the emails already added are kept.
                    e.printStackTrace()
                }
            }
        }

        return entities
    }

    private fun getPhoneNumbers(id: String, name: String, contactsCursor: Cursor): List<ContactEntity> {
        // Reads HAS_PHONE_NUMBER from the current row of contactsCursor, so the caller must leave
        // it positioned on the contact being processed.
        val hashPhone =
            contactsCursor.getString(
                contactsCursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)
            )
        val entities = mutableListOf<ContactEntity>()
        // The phone query runs only when u.S accepts that column value; otherwise an empty list is
        // returned.
        if (u.S(hashPhone)) {
            val phoneCursor =
                contentResolver.query(
                    Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    arrayOf(id),
                    null
                )
            phoneCursor?.use {
                if (phoneCursor.count > 0) {
                    try {
                        while (phoneCursor.moveToNext()) {
                            val phone =
                                phoneCursor.getString(
                                    phoneCursor.getColumnIndexOrThrow(
                                        ContactsContract.CommonDataKinds.Phone.DATA
                                    )
                                )
                            // Removes separator characters, so "+1 (555) 010-0000" becomes
                            // "+15550100000". The entity keeps both the stripped and the raw text.
                            val normalizedPhone = PhoneNumberUtils.stripSeparators(phone)
                            if (u.N(normalizedPhone)) {
                                entities.add(
                                    ContactEntity(
                                        id = id,
                                        name = name,
                                        phoneNumber = normalizedPhone,
                                        rawPhoneNumber = phone,
                                    ),
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return entities
    }

    fun searchAll(): List<ContactEntity> {
        val uri: Uri = ContactsContract.Contacts.ENTERPRISE_CONTENT_FILTER_URI
        val resultSet: MutableList<ContactEntity> = mutableListOf()
        try {
            // If the query returns a null cursor, the empty list is returned at once.
            val cursor: Cursor =
                contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
                    ?: return resultSet
            cursor.use {
                try {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            val id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                            val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                            // A contact with two accepted phones and one accepted email yields
                            // three entities that share this id and name, with the phones first.
                            val phoneEntities = getPhoneNumbers(id, name, cursor)
                            val emailEntities = getEmails(id, name)
                            resultSet.addAll(phoneEntities)
                            resultSet.addAll(emailEntities)
                            if (resultSet.size > 1) {
                                // The whole list is re-sorted after each contact, keyed only on
                                // the uppercased first letter. sortBy is stable, so "Alice" added
                                // before "Adam" stays before it, and an empty name gives a null
                                // key that sorts first.
                                resultSet.sortBy { it.name.firstOrNull()?.uppercaseChar() }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception here ends the scan, but entities from earlier contacts are
                    // still returned.
                    e.printStackTrace()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return resultSet
    }
}
