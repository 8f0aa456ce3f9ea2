/*
 * Sends the stop-playlist call through stellinaAPI with authHeader, returning its result.
 */
package com.briteren.instruments.sdk.repository

suspend fun InstrumentRepository.stopPlaylistRequest() = stellinaAPI.stopPlaylist(authHeader)
