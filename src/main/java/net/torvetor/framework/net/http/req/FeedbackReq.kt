/*
 * Carries the feedback text and contact detail as an HttpReq body.
 */
package net.torvetor.framework.net.http.req

data class FeedbackReq(val content: String, val contact: String) : HttpReq()
