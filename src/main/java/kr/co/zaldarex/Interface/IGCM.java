/*
 * Contract for reading and for setting up the push registration ID.
 */
package kr.co.zaldarex.Interface;

public interface IGCM {
	String getRegId();
	String GCMMake();	
}
