package com.telvovia.stbemu;

/**
 * Callback that deletes each record handed to it by deleteRecords through the DAO it was made with.
 */
final class DaoDeleteCallback implements com.annimon.stream.function.Consumer {
	private final org.greenrobot.greendao.AbstractDao dao;
	private DaoDeleteCallback(org.greenrobot.greendao.AbstractDao dao) { this.dao = dao; }
	public static com.annimon.stream.function.Consumer create(org.greenrobot.greendao.AbstractDao dao) { return new DaoDeleteCallback(dao); }
	@Override
	public void accept(Object that) {
		dao.delete(that);
	}
}
