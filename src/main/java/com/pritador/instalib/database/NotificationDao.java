/*
 * Declares the notification store: insert one record, list an owner's records, and delete by
 * owner, by owner and type, or all; NotificationDaoImpl implements it.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.NotificationEntityModel;
import com.pritador.instalib.enums.NotificationTypes;

import java.util.List;

public interface NotificationDao {
    long insert(NotificationEntityModel model);

    void deleteByUserId(Long uid);

    void deleteAll();

    List<NotificationEntityModel> getByOwnerUserId(Long ownerUserId);

    void deleteByUserIdAndType(Long uid, NotificationTypes notificationType);
}
