/*
 * Stateless singleton consumer used in the peek step of DbManager.deleteRecords. It casts each
 * element to DbTable and passes it to DbManager.logDeletion.
 */
package com.telvovia.stbemu;

import com.telvovia.stbemu.interfaces.DbTable;

final class DeleteRecordCallback implements com.annimon.stream.function.Consumer {
	private static final DeleteRecordCallback INSTANCE = new DeleteRecordCallback();
	private DeleteRecordCallback() {}
	public static com.annimon.stream.function.Consumer getInstance() { return INSTANCE; }
	@Override
	public void accept(Object that) {
		DbManager.logDeletion((DbTable)that);
	}
}
