/*
 * Declares SettingsActivity as an empty class with no supertype or members.
 */
package com.garlazo.ins.unfollowers.report.view.activities

class SettingsActivity
