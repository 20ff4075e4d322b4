package com.telvovia.stbemu;

import com.telvovia.stbemu.interfaces.DbTable;

/**
 * Stateless shared callback that logs each record handed to it by deleteRecords.
 */
final class DeleteRecordCallback implements com.a.a.a.b_2 {
	private static final DeleteRecordCallback INSTANCE = new DeleteRecordCallback();
	private DeleteRecordCallback() {}
	public static com.a.a.a.b_2 getInstance() { return INSTANCE; }
	@Override
	public void a(Object that) {
		DbManager.logDeletion((DbTable)that);
	}
}
