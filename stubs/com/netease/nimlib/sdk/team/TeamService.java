/*
 * Stand-in for the NetEase IM SDK's TeamService: no server; a created team gets a fresh id from the
 * clock and every invite is accepted.
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResultFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamService {
    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                         String postscript, List<String> accounts) {
        Team team = new Team(String.valueOf(System.currentTimeMillis()));
        return new ResultFuture<>(new CreateTeamResult(team, new ArrayList<>()));
    }

    public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
        return new ResultFuture<>(new ArrayList<>());
    }
}
