/*
 * Stores string pairs in the record store that MMITMainMidlet names, with each record holding the
 * key and then the value as two writeUTF strings. ReadData and WriteData each open the store
 * (creating it if needed), find the key's record with FindRecord's linear scan, and close the
 * store again. Failures are printed, and a read that fails returns the default.
 */
package com.selbelor.utilities.tools;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps key and value pairs, one record each, in the record store that InitializeMMITMidlet
 * names.
 */
public class FileHandler {

	public static String ReadData(String aKey, String aDefault) {
		String value = aDefault;
		try {
			RecordStore store = RecordStore.openRecordStore(
					MMITMainMidlet.GetStoreName(), true);
			int id = FindRecord(store, aKey);
			// Record ids start at 1, so a 0 from FindRecord means that no record has the key.
			if (id > 0) {
				DataInputStream in = new DataInputStream(
						new ByteArrayInputStream(store.getRecord(id)));
				// Skips the key to reach the value.
				in.readUTF();
				value = in.readUTF();
			}
			store.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return value;
	}

	public static void WriteData(String aKey, String aValue) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeUTF(aKey);
			out.writeUTF(aValue);
			byte[] record = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(
					MMITMainMidlet.GetStoreName(), true);
			// An existing key is overwritten in place instead of getting a second record.
			int id = FindRecord(store, aKey);
			if (id > 0) {
				store.setRecord(id, record, 0, record.length);
			} else {
				store.addRecord(record, 0, record.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The id of the record that holds aKey, or 0.
	 */
	private static int FindRecord(RecordStore aStore, String aKey)
			throws RecordStoreException, IOException {
		// With no filter or comparator the records come in no set order, and the first record
		// whose key matches wins.
		RecordEnumeration records = aStore.enumerateRecords(null, null, false);
		try {
			while (records.hasNextElement()) {
				int id = records.nextRecordId();
				DataInputStream in = new DataInputStream(
						new ByteArrayInputStream(aStore.getRecord(id)));
				if (in.readUTF().equals(aKey)) {
					return id;
				}
			}
		} finally {
			// destroy frees the enumeration both when the key is found early and when a record
			// fails to read.
			records.destroy();
		}
		return 0;
	}
}
