// Stand-in for Urban Airship (not served): JobInfo, the description of a job to perform.
package com.urbanairship.job;

public class JobInfo {
}
