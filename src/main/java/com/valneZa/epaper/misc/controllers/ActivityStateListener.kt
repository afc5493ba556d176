/*
 * Pause and resume callbacks that do nothing by default, so implementers override only what they
 * need.
 */
package com.valneZa.epaper.misc.controllers

interface ActivityStateListener {
    fun onApplicationPause(){

    }
    fun onApplicationResume(){

    }
}
