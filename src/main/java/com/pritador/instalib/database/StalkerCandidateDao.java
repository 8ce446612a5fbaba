/*
 * Declares storage for candidate records: insert, look up one by owner and target user, list an
 * owner's candidates with metadata, and delete by user id, by id or by entity.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.StalkerCandidateEntityModel;
import com.pritador.instalib.database.models.StalkerCandidateWithMetadataModel;

import java.util.List;

public interface StalkerCandidateDao {

    long insertCandidate(StalkerCandidateEntityModel candidateEntityModel);

    StalkerCandidateEntityModel getCandidate(Long ownerId, Long targetUserId);

    List<StalkerCandidateWithMetadataModel> getCandidatesWithMetadata(Long ownerId);

    void deleteByUserId(Long uid);

    /**
     * Takes a primitive long, unlike deleteByUserId's Long, so callers cannot pass null here.
     */
    void deleteById(long uid);

    void deleteCandidate(StalkerCandidateEntityModel candidateEntityModel);
}
