package com.briteren.barnard.data.repository

/** Deletes the observatories marked for deletion, locally and on the server. */
class CleanDeletedDataAction(private val repository: ObservatoryRepositoryV2) {
    /**
     * Returns early when nothing is marked; otherwise each row is removed locally before its
     * server delete, and a throw stops the remaining rows.
     */
    suspend operator fun invoke() {
        repository.observatoryDao
            .getObservatoriesToDelete()
            .apply { if (isEmpty()) return }
            .forEach { it ->
                repository.observatoryDao.delete(it)

                repository
                    .userAPIV2
                    .deleteObservatory(repository.token, repository.userId, it.id)
                    .let { Unit }
            }
    }
}
